/*
 * Collects the first dashboard's result flow and drives the activity from it. Loading turns the
 * indicator on, success logs the dashboard and hands it to the activity's handleFirstDashboard,
 * and error logs its message. Every case other than loading hides the indicator afterward.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import app.dashboard.Dashboard
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class FirstDashboardCollector<T>(private val activity: NewDashboardsActivity) : FlowCollector<T> {
    private suspend fun handleUiState(state: UiResult<Dashboard>) {
        when (state) {
            is UiResult.Loading -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is UiResult.Success -> {
                // Handle successful data retrieval
                Log.i(
                    activity.TAG,
                    "firstDashboardFlow - UiState.Success: ${state.data}"
                )

                // The indicator is hidden only after this call returns, so it stays visible while
                // the dashboard is being applied.
                activity.handleFirstDashboard(state.data)

                // Hide loading state
                activity.showLoadingState(false)
            }
            is UiResult.Error -> {
                // Log the error
                Log.i(
                    activity.TAG,
                    "firstDashboardFlow - UiState.Error: ${state.errorMessage}"
                )

                // Hide loading state
                activity.showLoadingState(false)
            }
            else -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
        }
    }

    /**
     * Each value is cast to a dashboard result, whatever T is, and then handled.
     */
    override suspend fun emit(value: T) {
        handleUiState(value as UiResult<Dashboard>)
    }
}
