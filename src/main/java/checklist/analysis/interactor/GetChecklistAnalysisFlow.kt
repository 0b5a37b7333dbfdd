package checklist.analysis.interactor

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper that maps each upstream response to one entity.
 */
class GetChecklistAnalysisFlow(
    private val flow: Flow<ChecklistInAnalysisResponse>
) : Flow<ChecklistAnalysisEntity> {

    override suspend fun collect(collector: FlowCollector<ChecklistAnalysisEntity>) {
        // A new collector is created on every collection.
        flow.collect(GetChecklistAnalysisCollector(collector))
    }
}
