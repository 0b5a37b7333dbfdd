package checklist.analysis.interactor

import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow
import checklistanalysis.domain.ChecklistAnalysisRepository

class FilterChecklistAnalysisInteractorImpl(
    private val repository: ChecklistAnalysisRepository,
) : FilterChecklistAnalysisInteractor {

    /**
     * The query is stored as given and only applied when the returned flow is collected.
     */
    override suspend fun filter(query: String): Flow<ChecklistAnalysisEntity> {
        // Each collection of the result re-collects the flow returned here, applying the same
        // query.
        val entities = repository.execute()
        return FilterChecklistAnalysisFlow(entities, query)
    }
}
