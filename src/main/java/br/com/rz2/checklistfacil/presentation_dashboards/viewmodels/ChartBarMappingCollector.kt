package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartBar
import core.result.Outcome
import dashboards.usecase.GetChartBarByIdUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class ChartBarMappingCollector<T>(
    private val collector: FlowCollector<UiResult<ChartBar>>,
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before forwarding.
     */
    override suspend fun emit(value: T) {
        // A fresh bar chart mapper is built for every item rather than reused.
        val state = viewModel.ChartBarLogConverter().convert(value as Outcome<GetChartBarByIdUseCase.Response>)
        collector.emit(state)
    }

}
