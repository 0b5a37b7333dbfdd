/*
 * Turns the same bar-chart use-case outcomes into column-chart UI results; upstream work starts
 * only when a downstream collector calls collect.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartBar
import core.result.Outcome
import dashboards.usecase.GetChartBarByIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class ChartColumnFlow(
    private val upstream: Flow<Outcome<GetChartBarByIdUseCase.Response>>,
    private val viewModel: DashboardsViewModel
) : Flow<UiResult<ChartBar>> {
    override suspend fun collect(collector: FlowCollector<UiResult<ChartBar>>) {
        // Unlike the bar flow, each outcome here is mapped by a new ChartBarConverter rather than
        // ChartBarLogConverter before going downstream.
        upstream.collect(ChartColumnMappingCollector(collector, viewModel))
    }
}
