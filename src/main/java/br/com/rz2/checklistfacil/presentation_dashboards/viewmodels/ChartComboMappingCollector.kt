package br.com.rz2.checklistfacil.presentation_dashboards.viewmodels

import app.dashboard.ChartCombo
import core.result.Outcome
import dashboards.usecase.GetChartComboByIdUseCase
import kotlinx.coroutines.flow.FlowCollector
import ui.result.UiResult

// Converts each upstream item with the view model's mapper and forwards the result downstream.
class ChartComboMappingCollector<T>(
    private val collector: FlowCollector<UiResult<ChartCombo>>,
    private val viewModel: DashboardsViewModel
) : FlowCollector<T> {

    /**
     * Unchecked cast: upstream items must be the source type, or emit throws before forwarding.
     */
    override suspend fun emit(value: T) {
        // A fresh combo chart mapper is built for every item rather than reused.
        val state = viewModel.ChartComboConverter().convert(value as Outcome<GetChartComboByIdUseCase.Response>)
        collector.emit(state)
    }

}
