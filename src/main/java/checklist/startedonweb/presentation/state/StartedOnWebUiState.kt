package checklist.startedonweb.presentation.state

/**
 * Screen state of the checklists started on the web.
 */
sealed class StartedOnWebUiState {
    object Loading : StartedOnWebUiState()
    object Empty : StartedOnWebUiState()
    data class Offline(val visible: Boolean) : StartedOnWebUiState()
    data class Success(val page: ChecklistPage) : StartedOnWebUiState()
}
