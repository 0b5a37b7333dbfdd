package startedonweb

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.checklists.ui.ConnectionProblemBox
import app.checklists.ui.EmptyStartedChecklistsBox
import app.ui.common.Loading
import checklist.startedonweb.presentation.StartedOnWebViewModel
import checklist.startedonweb.presentation.state.StartedOnWebUiState
import model.OnWebChecklist

@Composable
internal fun StartedOnWebCommonScreen(
    state: StartedOnWebUiState,
    onAction: () -> Unit = NoOpAction,
    onCallback: () -> Unit = NoOpCallback,
    viewModel: StartedOnWebViewModel = hiltViewModel(),
    onSuccess: @Composable (checklists: List<OnWebChecklist>?) -> Unit
) {

    // Only the state reaches this branch. Any StartedOnWebUiState subtype not listed renders nothing.
    when (state) {
        is StartedOnWebUiState.Loading -> {
            Loading()
        }

    is StartedOnWebUiState.Offline -> {
        // The same onAction retries both the connection-problem and empty cases; while the retry
        // hides the offline view, its button is disabled.
        ConnectionProblemBox(
            onRetry = onAction,
            enabled = state.visible,
            startedOnWebViewModel = viewModel
        )
    }

    is StartedOnWebUiState.Empty -> {
        EmptyStartedChecklistsBox(
            onTryAgain = onAction, viewModel = viewModel
        )
    }

    is StartedOnWebUiState.Success -> onSuccess(state.page.checklists)
    else -> {}
    }
}
