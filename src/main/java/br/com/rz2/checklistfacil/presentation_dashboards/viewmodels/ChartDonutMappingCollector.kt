package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.j

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class ChartDonutMappingCollector<T>(
    private val collector: f<b<j>>,
    private val viewModel: DashboardsViewModel
) : f<T> {
    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before forwarding.
     */
    override suspend fun emit(value: T) {
        // A fresh donut chart mapper is built for every item rather than reused.
        val state = viewModel.ChartDonutMapper().convert(value as com.microsoft.clarity.qb.b)
        collector.emit(state)
    }

}
