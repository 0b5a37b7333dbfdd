package ui.state

import ui.checklist.TabBarUiModel

/**
 * Screen state of the checklist analysis tab screen: the tabs once the configuration is read.
 */
sealed class JalriRaUiState {
    object Loading : JalriRaUiState()
    object Error : JalriRaUiState()
    data class Success(val tabs: List<TabBarUiModel>) : JalriRaUiState()
}
