/*
 * Adapts a use-case flow of outcomes into a flow of UI results for responsibles. Each collect call
 * starts a new collection of the source.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import core.result.Outcome
import dashboards.usecase.GetResponsiblesListUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ResponsiblesFlow(
    private val source: Flow<Outcome<GetResponsiblesListUseCase.Response>>,
    private val model: DashboardsViewModel
) : Flow<UiResult<List<ItemDash>>> {
    override suspend fun collect(collector: FlowCollector<UiResult<List<ItemDash>>>) {
        // Conversion happens inside ResponsiblesMapCollector, so this class adds no buffering or
        // threading of its own.
        source.collect(ResponsiblesMapCollector(collector, model))
    }
}
