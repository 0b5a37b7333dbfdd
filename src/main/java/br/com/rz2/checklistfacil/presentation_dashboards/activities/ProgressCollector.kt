package br.com.rz2.checklistfacil.presentation_dashboards.activities

import com.microsoft.clarity.model.Progress
import com.microsoft.clarity.state.UiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Feeds progress data to the filter state; Error and Idle just hide the loading indicator with no
 * message.
 */
internal class ProgressCollector(
    private val activity: NewDashboardsActivity
) : FlowCollector<UiState<Progress?>> {
    override suspend fun emit(value: UiState<Progress?>) {
        handleProgressState(value)
    }

    private fun handleProgressState(state: UiState<Progress?>) {
        when (state) {
            is UiState.Loading -> activity.showLoadingState(true)
            is UiState.Success -> {
                // data may be null and is passed through unchanged.
                activity.handleFilterState(state.data)
                activity.showLoadingState(false)
            }

            else -> activity.showLoadingState(false)
        }
    }
}
