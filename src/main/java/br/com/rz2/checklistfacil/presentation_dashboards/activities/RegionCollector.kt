/*
 * Collects a flow of region results, turning the loading indicator on while loading and off for
 * any other result. On success the regions are copied into a mutable list on the activity, and the
 * region spinner label is then refreshed from it.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

class RegionCollector<T>(private val activity: NewDashboardsActivity) : FlowCollector<T> {
    private suspend fun handleRegions(result: UiResult<List<ItemDash>>) {
        when (result) {
            is UiResult.Loading -> {
                // Show loading state
                activity.showLoadingState(true)
            }
            is UiResult.Success -> {
                // Populate regions
                activity.regions = result.data.toMutableList()
                // This must follow the assignment above, since the label reads activity.regions.
                activity.updateSpinnerLabel(activity.binding.textViewRegion, activity.regions)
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
        handleRegions(value as UiResult<List<ItemDash>>)
    }
}
