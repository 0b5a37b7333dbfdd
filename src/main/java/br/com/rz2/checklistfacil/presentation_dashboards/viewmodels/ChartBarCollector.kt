/*
 * Stores each UI state emitted into it as the current value of the view model's _chartBarData, so
 * the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartBar
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartBarCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T>{

    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the ChartBar type argument is not.
        publishChartBar(value as UiResult<ChartBar>)
    }

    suspend fun publishChartBar(chartBarState: UiResult<ChartBar>) {
        viewModel._chartBarData.value = chartBarState
    }

}
