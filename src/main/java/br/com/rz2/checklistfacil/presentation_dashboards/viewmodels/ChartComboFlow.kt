/*
 * Turns a flow of combo-chart use-case outcomes into a flow of UI results; nothing runs upstream
 * until a downstream collector calls collect.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartCombo
import core.result.Outcome
import dashboards.usecase.GetChartComboByIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChartComboFlow(
    private val upstream: Flow<Outcome<GetChartComboByIdUseCase.Response>>,
    private val viewModel: DashboardsViewModel
) : Flow<UiResult<ChartCombo>> {
    override suspend fun collect(collector: FlowCollector<UiResult<ChartCombo>>) {
        // Each outcome is mapped by a new ChartComboConverter taken from the view model, then
        // passed to the downstream collector.
        upstream.collect(ChartComboMappingCollector(collector, viewModel))
    }
}
