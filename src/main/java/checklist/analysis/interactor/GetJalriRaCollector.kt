package checklist.analysis.interactor

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checklist.analysis.toAnalysis

class GetJalriRaCollector(
    private val collector: FlowCollector<JalriRaEntity>,
) : FlowCollector<ChecklistInAnalysisResponse> {

    /**
     * No filtering is done here: the whole response is converted by toAnalysis.
     */
    override suspend fun emit(value: ChecklistInAnalysisResponse) {
        collector.emit(toAnalysis(value))
    }
}
