package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.model.ChartData
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds chart data to the line chart; Error and Idle just hide the loading indicator with no
 * message.
 */
internal class SummaryCollector(
    private val activity: NewDashboardsActivity
) :
    FlowCollector<UiState<ChartData?>> {
    override suspend fun emit(value: UiState<ChartData?>) {
        handleSummaryState(value)
    }

    private fun handleSummaryState(state: UiState<ChartData?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                // data may be null and is passed through unchanged.
                activity.handleChartLine(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
