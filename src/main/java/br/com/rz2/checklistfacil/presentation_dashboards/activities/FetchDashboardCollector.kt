package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import android.widget.Toast
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the dashboard fetch; only success goes on to load the first dashboard.
 */
internal class FetchDashboardCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<Boolean>> {
    override suspend fun emit(value: UiState<Boolean>) {
        handleFetchState(value)
    }

    private fun handleFetchState(state: UiState<Boolean>) {
        when (state) {
            is UiState.Idle -> activity.showLoadingState(false)
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                Log.i(
                    activity.TAG,
                    "NewDashboardsActivity.collectFetchDashboard.UiState.Success -> "
                )
                Log.i(activity.TAG, "_state.data: ${state.data}")
                // The indicator is hidden before the next load begins, so that load's own Loading
                // state can show it again.
                activity.showLoadingState(false)
                activity.fetchFirstDashboard()
            }

            is UiState.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectFetchDashboard.UiState.Error -> ")
                Log.i(activity.TAG, "_state.errorMessage: ${state.message}")
                // Errors use a long Toast instead of a snackbar and do not retry.
                Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
                activity.showLoadingState(false)
            }
        }
    }
}
