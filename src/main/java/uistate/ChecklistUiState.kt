/*
 * Loading, error and empty carry no data; only the success state holds the page of checklists and
 * its paging metadata.
 */
package uistate

import ui.checklist.ChecklistAnalysisListUiModel

/**
 * Screen state of the in-analysis checklists list.
 */
sealed class ChecklistUiState {
    object ChecklistUiStateLoading : ChecklistUiState()
    object ChecklistUiStateError : ChecklistUiState()
    object ChecklistUiStateEmpty : ChecklistUiState()
    data class ChecklistUiStateSuccess(val checklists: ChecklistAnalysisListUiModel) : ChecklistUiState()
}
