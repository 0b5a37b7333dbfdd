package checklist.analysis.interactor

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper that filters each upstream response and maps it to an entity.
 */
class FilterChecklistAnalysisFlow(
    private val flow: Flow<ChecklistInAnalysisResponse>,
    private val query: String,
) : Flow<ChecklistAnalysisEntity> {

    override suspend fun collect(collector: FlowCollector<ChecklistAnalysisEntity>) {
        // Each response received upstream yields exactly one filtered entity downstream.
        flow.collect(FilterChecklistAnalysisCollector(collector, query))
    }
}
