/*
 * Passes the reproved repository's flow and the query to FilterChecklistAnalysisFlow and returns
 * its result as is; the query is not checked or trimmed here.
 */
package checklist.reproved.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import checklist.analysis.interactor.FilterChecklistAnalysisFlow
import checklistanalysis.domain.ChecklistReprovedRepository
import kotlinx.coroutines.flow.Flow

class FilterChecklistReprovedInteractorImpl(
    private val repository: ChecklistReprovedRepository,
) : FilterChecklistReprovedInteractor {

    override suspend fun invoke(query: String): Flow<ChecklistAnalysisEntity> =
        FilterChecklistAnalysisFlow(repository.execute(), query)
}
