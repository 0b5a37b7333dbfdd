package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.model.ListData
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds list data to the donut chart; Error and Idle just hide the loading indicator with no
 * message.
 */
internal class ListDataCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<ListData?>> {
    override suspend fun emit(value: UiState<ListData?>) {
        handleListState(value)
    }

    private fun handleListState(state: UiState<ListData?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                // data may be null and is passed through unchanged.
                activity.handleChartDonut(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
