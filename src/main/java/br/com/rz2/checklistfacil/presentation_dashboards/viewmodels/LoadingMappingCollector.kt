package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import com.microsoft.clarity.b9.b
import com.microsoft.clarity.fz.f

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class LoadingMappingCollector<T>(
    private val collector: f<b<Boolean>>,
    private val viewModel: DashboardsViewModel
) : f<T>  {
    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before anything
     * reaches downstream.
     */
    override suspend fun emit(value: T) {
        // A new mapper instance is created for every item rather than reused.
        val state = viewModel.LoadingMapper().convert(value as com.microsoft.clarity.qb.b)
        collector.emit(state)
    }

}
