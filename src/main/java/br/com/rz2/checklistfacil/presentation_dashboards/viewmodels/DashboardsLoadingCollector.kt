package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f

/**
 * Terminal collector that pushes every loading state it receives into the view model's dashboards
 * loading holder.
 */
internal class DashboardsLoadingCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means any item not of that wrapped type fails here, at emit.
        publishLoading(value as b<Boolean>)
    }

    suspend fun publishLoading(loadingState: b<Boolean>) {
        viewModel._dashboardsLoadingState.setValue(loadingState);
    }
}
