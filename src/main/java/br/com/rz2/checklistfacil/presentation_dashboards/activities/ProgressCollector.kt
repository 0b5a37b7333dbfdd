/*
 * Passes dashboard filter data from a flow to handleFilterState and toggles the spinner around it.
 * Only Loading shows the spinner; an error gets no message and only hides it, like any other
 * unmatched result.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import app.dashboard.DashboardFilter
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class ProgressCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiResult<DashboardFilter>> {
    override suspend fun emit(value: UiResult<DashboardFilter>) {
        handleProgressState(value)
    }

    private fun handleProgressState(state: UiResult<DashboardFilter>) {
        when (state) {
            is UiResult.Loading -> activity.showLoadingState(true)
            is UiResult.Success -> {
                activity.handleFilterState(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
