package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.r

/**
 * Collects checklist results into the activity and refreshes the checklist spinner label.
 */
class ChecklistCollector<T>(private val activity: NewDashboardsActivity) : f<T> {
    private suspend fun handleChecklists(result: b<out List<r>>) {
        when (result) {
            is b.b_2 -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is b.c -> {
                // Populate checklists
                activity.setChecklists(result.a())
                // Reads activity.checklists after setChecklists, so the label reflects the list
                // just stored.
                activity.updateSpinnerLabel(activity.binding.P, activity.checklists)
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
        handleChecklists(value as b<out List<r>>)
    }
}
