package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartDonut
import core.result.Outcome
import dashboards.usecase.GetChartDonutByIdUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class ChartDonutMappingCollector<T>(
    private val collector: FlowCollector<UiResult<ChartDonut>>,
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {
    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before forwarding.
     */
    override suspend fun emit(value: T) {
        // A fresh donut chart mapper is built for every item rather than reused.
        val state = viewModel.ChartDonutConverter().convert(value as Outcome<GetChartDonutByIdUseCase.Response>)
        collector.emit(state)
    }

}
