package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

/**
 * Collects user results into the activity and refreshes the user spinner label.
 */
class UserCollector<T>(private val activity: NewDashboardsActivity) : f<T> {
    private suspend fun handleUsers(result: b<out List<r>>) {
        when (result) {
            is b.b_2 -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is b.c -> {
                // Populate users
                activity.setUsers(result.a())
                // Reads activity.users after setUsers, so the label reflects the list just stored.
                activity.updateSpinnerLabel(activity.binding.S, activity.users)
                // Hide loading state after update
                activity.showLoadingState(false)
            }
            else -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
        }
    }

    /**
     * Unchecked cast; the element type is not verified at runtime, so a mismatch surfaces later on
     * element access.
     */
    override suspend fun emit(value: T) {
        handleUsers(value as b<out List<r>>)
    }
}
