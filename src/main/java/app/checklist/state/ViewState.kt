package app.checklist.state

import ui.checklist.ChecklistAnalysisListUiModel

/**
 * Screen state of the reproved checklists list.
 */
sealed class ViewState {
    object Loading : ViewState()
    object Error : ViewState()
    object Empty : ViewState()
    data class Success(val checklist: ChecklistAnalysisListUiModel) : ViewState()
}
