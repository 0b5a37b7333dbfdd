package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.util.Log
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.o

/**
 * Collects a flow of UI states for the first dashboard and forwards each one to the activity on
 * the collecting coroutine.
 */
class FirstDashboardCollector<T>(private val activity: NewDashboardsActivity) : f<T> {
    private suspend fun handleUiState(state: b<o>) {
        when (state) {
            is b.b_2 -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is b.c -> {
                // Handle successful data retrieval
                Log.i(
                    activity.TAG,
                    "firstDashboardFlow - UiState.Success: ${state.a()}"
                )

                // The payload goes to the activity before the loading indicator is hidden, so the
                // dashboard is populated first.
                activity.handleFirstDashboard(state.a())

                // Hide loading state
                activity.showLoadingState(false)
            }
            is b.a -> {
                // Log the error
                Log.i(
                    activity.TAG,
                    "firstDashboardFlow - UiState.Error: ${state.a()}"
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
     * The cast is unchecked because of erasure; a value that is not a b fails here with a
     * ClassCastException.
     */
    override suspend fun emit(value: T) {
        handleUiState(value as b<o>)
    }
}
