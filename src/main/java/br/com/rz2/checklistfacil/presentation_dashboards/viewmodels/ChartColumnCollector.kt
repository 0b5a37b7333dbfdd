package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.a

/**
 * Terminal collector that stores each received column chart state in the view model's column
 * holder.
 */
internal class ChartColumnCollector<T>(
    private val viewModel: DashboardsViewModel
) : f<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means an item of any other type fails at emit.
        publishChartColumn(value as b<a>)
    }

    suspend fun publishChartColumn(chartColumnState: b<a>) {
        viewModel._chartColumn.setValue(chartColumnState);
    }

}
