package checklist.analysis.interactor

import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow
import jalrira.domain.JalriRaRepository

class FilterJalriRaInteractorImpl(
    private val repository: JalriRaRepository,
) : FilterJalriRaInteractor {

    /**
     * The query is stored as given and only applied when the returned flow is collected.
     */
    override suspend fun filter(query: String): Flow<JalriRaEntity> {
        // Each collection of the result re-collects the flow returned here, applying the same
        // query.
        val entities = repository.execute()
        return FilterJalriRaFlow(entities, query)
    }
}
