package app.checklist.state

import ui.checklist.JalriRaListUiModel

/**
 * Screen state of the reproved checklists list.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Error : ViewState()
    object Empty : ViewState()
    data class Success(val checklist: JalriRaListUiModel) : ViewState()
}
