package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.model.Details
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds details to the gauge chart; Error and Idle just hide the loading indicator with no
 * message.
 */
internal class DetailsCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<Details?>> {
    override suspend fun emit(value: UiState<Details?>) {
        handleDetailsState(value)
    }

    private fun handleDetailsState(state: UiState<Details?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                // data may be null and is passed through unchanged.
                activity.handleChartGauge(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
