package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.a

/**
 * Terminal collector that stores each received bar chart state in the view model's bar chart
 * holder.
 */
internal class ChartBarCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T>{

    override suspend fun emit(value: T) {
        // The unchecked cast means an item of any other type fails at emit.
        publishChartBar(value as b<a>)
    }

    suspend fun publishChartBar(chartBarState: b<a>) {
        viewModel._chartBarState.setValue(chartBarState);
    }

}
