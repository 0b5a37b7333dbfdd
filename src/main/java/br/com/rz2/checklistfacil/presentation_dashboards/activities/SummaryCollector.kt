/*
 * Passes bar-chart data from a flow to the activity's line chart through handleChartLine and
 * toggles the spinner. Only Loading shows the spinner; errors are not reported, and they only hide
 * it.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import app.dashboard.ChartBar
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class SummaryCollector(
    private val activity: NewDashboardsActivity
) :
    FlowCollector<UiResult<ChartBar>> {
    override suspend fun emit(value: UiResult<ChartBar>) {
        handleSummaryState(value)
    }

    private fun handleSummaryState(state: UiResult<ChartBar>) {
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                activity.handleChartLine(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
