package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import com.microsoft.clarity.model.ChartNumber
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes number-chart states to the activity; every state but Loading clears the loading
 * indicator.
 */
internal class ChartNumberCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<ChartNumber?>> {
    override suspend fun emit(value: UiState<ChartNumber?>) {
        handleChartNumberState(value)
    }

    private fun handleChartNumberState(state: UiState<ChartNumber?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartNumber.UiState.Success -> ")
                Log.i(activity.TAG, "_state.data: ${state.data} ")
                activity.handleChartNumber(state.data)
                activity.showLoadingState(false)
            }

            is UiState.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartNumber.UiState.Error -> ")
                Log.i(activity.TAG, "_state.data: ${state.message} ")
                // Errors are shown against the toolbar, and the number keeps whatever was shown
                // before.
                activity.showSnackBar(
                    activity.binding.toolbar,
                    state.message
                )
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
