/*
 * Passes combo-chart data from a flow to handleChartCombo and toggles the spinner around it. Only
 * Loading shows the spinner; an error gets no message and only hides it, like any other unmatched
 * result.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartSummaryCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<ChartCombo>> {
    override suspend fun emit(value: UiResult<ChartCombo>) {
        handleChartSummaryState(value)
    }

    private fun handleChartSummaryState(state: UiResult<ChartCombo>) {
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                activity.handleChartCombo(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
