package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.model.ChartSummary
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds summary data to the combo chart; Error and Idle just hide the loading indicator with no
 * message.
 */
internal class ChartSummaryCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<ChartSummary?>> {
    override suspend fun emit(value: UiState<ChartSummary?>) {
        handleChartSummaryState(value)
    }

    private fun handleChartSummaryState(state: UiState<ChartSummary?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                // data may be null and is passed through unchanged.
                activity.handleChartCombo(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
