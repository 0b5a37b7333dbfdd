package calmevex

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.checklists.ui.ConnectionProblemBox
import app.checklists.ui.EmptyStartedChecklistsBox
import app.ui.common.LoadingScreen
import checklist.calmevex.presentation.CalmeVexViewModel
import uistate.UiState

@Composable
fun CalmeVexCommonScreen(
    state: UiState,
    onAction: () -> Unit = NoOpAction,
    onCallback: () -> Unit = NoOpCallback,
    viewModel: CalmeVexViewModel = hiltViewModel(),
    onSuccess: @Composable (checklists: List<StartedChecklist>?) -> Unit
) {

    // Only the state reaches this branch. Any UiState subtype not listed renders nothing.
    when (state) {
        is UiState.Loading -> {
            LoadingScreen()
        }

    is UiState.ConnectionProblem -> {
        // The same onAction retries both the connection-problem and empty cases.
        ConnectionProblemBox(
            onTryAgain = onAction,
            offline  = state.isOffline,
            viewModel = viewModel
        )
    }

    is UiState.Empty -> {
        EmptyStartedChecklistsBox(
            onTryAgain = onAction, viewModel = viewModel
        )
    }

    is UiState.Success -> onSuccess(state.checklists)
    is UiState.Finished -> onCallback()
    else -> {}
    }
}
