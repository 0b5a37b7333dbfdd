package checklist.reproved.interactor

import app.checklist.evaluation.JalriRaEntity
import checklist.analysis.interactor.FilterJalriRaFlow
import jalrira.domain.ChecklistReprovedRepository
import kotlinx.coroutines.flow.Flow

class FilterChecklistReprovedInteractorImpl(
    private val repository: ChecklistReprovedRepository,
) : FilterChecklistReprovedInteractor {

    override suspend fun invoke(query: String): Flow<JalriRaEntity> =
        FilterJalriRaFlow(repository.execute(), query)
}
