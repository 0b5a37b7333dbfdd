package checklist.analysis.interactor

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper that maps each upstream response to one entity.
 */
class GetJalriRaFlow(
    private val flow: Flow<ChecklistInAnalysisResponse>
) : Flow<JalriRaEntity> {

    override suspend fun collect(collector: FlowCollector<JalriRaEntity>) {
        // A new collector is created on every collection.
        flow.collect(GetJalriRaCollector(collector))
    }
}
