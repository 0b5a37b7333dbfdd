/*
 * Mirrors each number-chart result from a flow onto the activity: loading shows the spinner,
 * success hands the data to handleChartNumber, and error shows the message in a snackbar on the
 * toolbar. Every branch ends in showLoadingState, so any result other than Loading hides the
 * spinner.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import app.dashboard.ChartNumber
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ChartNumberCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<ChartNumber>> {
    override suspend fun emit(value: UiResult<ChartNumber>) {
        handleChartNumberState(value)
    }

    private fun handleChartNumberState(state: UiResult<ChartNumber>) {
        // Empty and any other unnamed result falls to else, which draws nothing and only turns the
        // spinner off.
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartNumber.UiResult.Success -> ")
                Log.i(activity.TAG, "_state.data: ${state.data} ")
                activity.handleChartNumber(state.data)
                activity.showLoadingState(false)
            }

            is UiResult.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartNumber.UiResult.Error -> ")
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
