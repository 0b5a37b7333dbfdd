package checklist.analysis.interactor

import br.com.rz2.checklistfacil.jalriRa.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.JalriRaEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper that filters each upstream response and maps it to an entity.
 */
class FilterJalriRaFlow(
    private val flow: Flow<ChecklistInAnalysisResponse>,
    private val query: String,
) : Flow<JalriRaEntity> {

    override suspend fun collect(collector: FlowCollector<JalriRaEntity>) {
        // Each response received upstream yields exactly one filtered entity downstream.
        flow.collect(FilterJalriRaCollector(collector, query))
    }
}
