/*
 * Reacts to the outcome of a dashboard fetch. Loading shows the spinner, and Empty hides it.
 * Success hides the spinner and then asks the activity for the first dashboard. Error shows the
 * message in a long Toast rather than a snackbar.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class FetchDashboardCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<Boolean>> {
    override suspend fun emit(value: UiResult<Boolean>) {
        handleFetchState(value)
    }

    private fun handleFetchState(state: UiResult<Boolean>) {
        when (state) {
            is UiResult.Empty -> activity.showLoadingState(false)
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                Log.i(
                    activity.TAG,
                    "NewDashboardsActivity.collectFetchDashboard.UiResult.Success -> "
                )
                Log.i(activity.TAG, "_state.data: ${state.data}")
                // The spinner is hidden before fetchFirstDashboard runs, so if that call shows the
                // spinner again, this hide does not undo it.
                activity.showLoadingState(false)
                activity.fetchFirstDashboard()
            }

            is UiResult.Error -> {
                Log.i(activity.TAG, "NewDashboardsActivity.collectFetchDashboard.UiResult.Error -> ")
                Log.i(activity.TAG, "_state.errorMessage: ${state.errorMessage}")
                Toast.makeText(activity, state.errorMessage, Toast.LENGTH_LONG).show()
                activity.showLoadingState(false)
            }
        }
    }
}
