package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import com.microsoft.clarity.model.ChartData
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes bar-chart states to the activity; every state but Loading clears the loading indicator.
 */
internal class ChartBarCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<ChartData?>> {
    override suspend fun emit(value: UiState<ChartData?>) {
        handleChartBarState(value)
    }

    private fun handleChartBarState(state: UiState<ChartData?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartBar.UiState.Success -> ")
                Log.i(activity.TAG, "_state.data: ${state.data} ")
                activity.handleChartBar(state.data)
                activity.showLoadingState(false)
            }

            is UiState.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectChartBar.UiState.Error -> ")
                Log.i(activity.TAG, "_state.data: ${state.message} ")
                // Errors are shown against the toolbar, and the chart keeps whatever it drew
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
