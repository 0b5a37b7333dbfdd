/*
 * Stores each UI state emitted into it as the current value of the view model's _chartComboData,
 * so the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartComboCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the ChartCombo type argument is not.
        publishChartCombo(value as UiResult<ChartCombo>)
    }

    suspend fun publishChartCombo(chartComboState: UiResult<ChartCombo>) {
        viewModel._chartComboData.value = chartComboState
    }

}
