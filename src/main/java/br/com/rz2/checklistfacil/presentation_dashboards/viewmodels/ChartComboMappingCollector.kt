package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f
import com.microsoft.clarity.ia.d

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class ChartComboMappingCollector<T>(
    private val collector: f<b<d>>,
    private val viewModel: DashboardsViewModel
) : f<T> {

    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before forwarding.
     */
    override suspend fun emit(value: T) {
        // A fresh combo chart mapper is built for every item rather than reused.
        val state = viewModel.ChartComboMapper().convert(value as com.microsoft.clarity.qb.b)
        collector.emit(state)
    }

}
