/*
 * Collects a flow of title results and passes a successful string to the activity's updateTitle.
 * The loading indicator is turned on for loading and off for success, error or anything else.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class TitleCollector<T>(private val activity: NewDashboardsActivity) : FlowCollector<T> {
    private suspend fun handleTitle(result : UiResult<String>){
        // The error and fallback branches behave the same, so an error leaves the current title
        // unchanged and only hides the indicator.
        when(result){
            is UiResult.Loading -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is UiResult.Success -> {
                // Populate title
                activity.updateTitle(result.data)
                // Hide loading state after update
                activity.showLoadingState(false)
            }
            is UiResult.Error -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
            else -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
        }
    }

    override suspend fun emit(value: T) {
        handleTitle(value as UiResult<String>)
    }
}
