/*
 * Stores each UI state emitted into it as the current value of the view model's _chartGaugeData,
 * so the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartGaugeCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the ChartGauge type argument is not.
        publishChart(value as UiResult<ChartGauge>)
    }

    suspend fun publishChart(chartState: UiResult<ChartGauge>) {
        viewModel._chartGaugeData.value = chartState
    }
}
