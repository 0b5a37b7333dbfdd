/*
 * Maps each outcome from the responsibles use case into a UI result and forwards it downstream,
 * one value at a time.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import core.result.Outcome
import dashboards.usecase.GetResponsiblesListUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ResponsiblesMapCollector(
    private val collector: FlowCollector<UiResult<List<ItemDash>>>,
    private val model: DashboardsViewModel
) : FlowCollector<Outcome<GetResponsiblesListUseCase.Response>> {
    override suspend fun emit(value: Outcome<GetResponsiblesListUseCase.Response>) {
        // A new converter is created per value, and emit suspends until the downstream collector
        // returns, so the source cannot run ahead.
        collector.emit(model.ResponsiblesConverter().convert(value))
    }
}
