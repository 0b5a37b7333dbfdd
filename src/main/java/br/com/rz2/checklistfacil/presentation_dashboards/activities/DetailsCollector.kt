/*
 * Passes gauge-chart data from a flow to handleChartGauge and toggles the spinner around it. Only
 * Loading shows the spinner; an error gets no message and only hides it, like any other unmatched
 * result.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class DetailsCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<ChartGauge>> {
    override suspend fun emit(value: UiResult<ChartGauge>) {
        handleDetailsState(value)
    }

    private fun handleDetailsState(state: UiResult<ChartGauge>) {
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                activity.handleChartGauge(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
