/*
 * Stores each UI state emitted into it as the current value of the view model's _chartColumnData,
 * so the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartBar
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartColumnCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the ChartBar type argument is not.
        publishChartColumn(value as UiResult<ChartBar>)
    }

    suspend fun publishChartColumn(chartColumnState: UiResult<ChartBar>) {
        viewModel._chartColumnData.value = chartColumnState
    }

}
