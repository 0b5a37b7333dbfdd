/*
 * Passes donut-chart data from a flow to handleChartDonut and toggles the spinner around it. Only
 * Loading shows the spinner; an error gets no message and only hides it.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ListDataCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<ChartDonut>> {
    override suspend fun emit(value: UiResult<ChartDonut>) {
        handleListState(value)
    }

    private fun handleListState(state: UiResult<ChartDonut>) {
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                activity.handleChartDonut(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
