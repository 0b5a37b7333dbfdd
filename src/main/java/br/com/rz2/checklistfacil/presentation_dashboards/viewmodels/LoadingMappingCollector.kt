package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import core.result.Outcome
import dashboards.usecase.UpdateDashboardUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class LoadingMappingCollector<T>(
    private val collector: FlowCollector<UiResult<Boolean>>,
    private val viewModel: DashboardsViewModel
) : FlowCollector<T>  {
    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before anything
     * reaches downstream.
     */
    override suspend fun emit(value: T) {
        // A new mapper instance is created for every item rather than reused.
        val state = viewModel.DashboardsFetchConverter().convert(value as Outcome<UpdateDashboardUseCase.Response>)
        collector.emit(state)
    }

}
