package checklist.analysis.interactor

import br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model.ChecklistInAnalysisResponse
import app.checklist.evaluation.ChecklistAnalysisEntity
import kotlinx.coroutines.flow.FlowCollector
import app.checklist.analysis.toAnalysisItem
import app.checklist.analysis.toPagination

class FilterChecklistAnalysisCollector(
    private val collector: FlowCollector<ChecklistAnalysisEntity>,
    private val query: String,
) : FlowCollector<ChecklistInAnalysisResponse> {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun emit(value: ChecklistInAnalysisResponse) {
        // A record is kept when its evaluation id, unit name, checklist name or user name contains
        // the query, ignoring case. An empty query keeps every record, and a null user just skips
        // that test.
        val filtered = buildList {
            value.data.forEach {
                if (
                    it.evaluationId.toString().contains(query, ignoreCase = true) ||
                    it.unit.name.contains(query, ignoreCase = true) ||
                    it.checklist.name.contains(query, ignoreCase = true) ||
                    it.user?.name?.contains(query, ignoreCase = true) == true
                ) {
                    add(it)
                }
            }
        }
        // Metadata comes from the unfiltered response, so its values can describe more records
        // than the filtered list holds.
        val entity = ChecklistAnalysisEntity(
            filtered.map { it.toAnalysisItem() },
            value.meta.toPagination(),
        )
        collector.emit(entity)
    }
}
