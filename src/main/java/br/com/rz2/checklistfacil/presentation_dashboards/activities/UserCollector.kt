/*
 * Collects a flow of user results, turning the loading indicator on while loading and off for any
 * other result. On success the users are copied into a mutable list on the activity, and the user
 * spinner label is refreshed from that list.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class UserCollector<T>(private val activity: NewDashboardsActivity) : FlowCollector<T> {
    private suspend fun handleUsers(result: UiResult<List<ItemDash>>) {
        when (result) {
            is UiResult.Loading -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is UiResult.Success -> {
                // Populate users
                activity.users = result.data.toMutableList()
                // This passes the field just assigned, so the label reflects the new users.
                activity.updateSpinnerLabel(activity.binding.textViewUser, activity.users)
                // Hide loading state after update
                activity.showLoadingState(false)
            }
            else -> {
                // Hide loading state
                activity.showLoadingState(false)
            }
        }
    }

    override suspend fun emit(value: T) {
        handleUsers(value as UiResult<List<ItemDash>>)
    }
}
