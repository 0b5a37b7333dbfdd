package checklist.analysis.interactor

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checklist.analysis.toAnalysis

class GetChecklistAnalysisCollector(
    private val collector: FlowCollector<ChecklistAnalysisEntity>,
) : FlowCollector<ChecklistInAnalysisResponse> {

    /**
     * No filtering is done here: the whole response is converted by toAnalysis.
     */
    override suspend fun emit(value: ChecklistInAnalysisResponse) {
        collector.emit(toAnalysis(value))
    }
}
