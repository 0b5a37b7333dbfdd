/*
 * Stores each boolean UI result emitted into it as the current value of the view model's
 * _dashboardsLoading, so the latest emission wins.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

internal class DashboardsLoadingCollector<T>(
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // At runtime only the UiResult class is checked here; the Boolean type argument is not.
        publishLoading(value as UiResult<Boolean>)
    }

    suspend fun publishLoading(loadingState: UiResult<Boolean>) {
        viewModel._dashboardsLoading.value = loadingState
    }
}
