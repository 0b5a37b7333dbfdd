/*
 * Mirrors each bar-chart result from a flow onto the activity: loading shows the spinner, success
 * draws the chart through handleChartBar, and error shows the message in a snackbar on the
 * toolbar. Every branch ends in showLoadingState, so any result other than Loading hides the
 * spinner.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import app.dashboard.ChartBar
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartBarCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<ChartBar>> {
    override suspend fun emit(value: UiResult<ChartBar>) {
        handleChartBarState(value)
    }

    private fun handleChartBarState(state: UiResult<ChartBar>) {
        // Any result other than Loading, Success or Error, such as Empty, falls to else and only
        // hides the spinner.
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartBar.UiResult.Success -> ")
                Log.i(activity.TAG, "_state.data: ${state.data} ")
                activity.handleChartBar(state.data)
                activity.showLoadingState(false)
            }

            is UiResult.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartBar.UiResult.Error -> ")
                Log.i(activity.TAG, "_state.data: ${state.errorMessage} ")
                activity.showSnackBar(
                    activity.binding.toolbar,
                    state.errorMessage
                )
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
