/*
 * Turns a flow of donut-chart use-case outcomes into a flow of UI results; nothing runs upstream
 * until a downstream collector calls collect.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartDonut
import core.result.Outcome
import dashboards.usecase.GetChartDonutByIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChartDonutFlow(
    private val upstream: Flow<Outcome<GetChartDonutByIdUseCase.Response>>,
    private val viewModel: DashboardsViewModel
) : Flow<UiResult<ChartDonut>> {
    override suspend fun collect(collector: FlowCollector<UiResult<ChartDonut>>) {
        // Each outcome is mapped by a new ChartDonutConverter taken from the view model, then
        // passed to the downstream collector.
        upstream.collect(ChartDonutMappingCollector(collector, viewModel))
    }
}
