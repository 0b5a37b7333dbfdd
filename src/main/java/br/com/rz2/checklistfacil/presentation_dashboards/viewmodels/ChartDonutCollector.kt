/*
 * Stores each UI state emitted into it as the current value of the view model's _chartDonutData,
 * so the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartDonutCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the ChartDonut type argument is not.
        publishChartDonut(value as UiResult<ChartDonut>)
    }

    suspend fun publishChartDonut(chartDonutState: UiResult<ChartDonut>) {
        viewModel._chartDonutData.value = chartDonutState
    }

}
