package uistate

import ui.checklist.JalriRaListUiModel

/**
 * Screen state of the in-analysis checklists list.
 */
sealed class ChecklistUiState {
    object ChecklistUiStateLoading : ChecklistUiState()
    object ChecklistUiStateError : ChecklistUiState()
    object ChecklistUiStateEmpty : ChecklistUiState()
    data class ChecklistUiStateSuccess(val checklists: JalriRaListUiModel) : ChecklistUiState()
}
