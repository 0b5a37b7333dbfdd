package ui.state

import ui.checklist.TabBarUiModel

/**
 * Screen state of the checklist analysis tab screen: the tabs once the configuration is read.
 */
sealed class ChecklistAnalysisUiState {
    object Loading : ChecklistAnalysisUiState()
    object Error : ChecklistAnalysisUiState()
    data class Success(val tabs: List<TabBarUiModel>) : ChecklistAnalysisUiState()
}
