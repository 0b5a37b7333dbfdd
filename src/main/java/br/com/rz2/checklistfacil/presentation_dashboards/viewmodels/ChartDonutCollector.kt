package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.j

/**
 * Terminal collector that stores each received donut chart state in the view model's donut holder.
 */
internal class ChartDonutCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means an item of any other type fails at emit.
        publishChartDonut(value as b<j>)
    }

    suspend fun publishChartDonut(chartDonutState: b<j>) {
        viewModel._chartDonut.setValue(chartDonutState);
    }

}
