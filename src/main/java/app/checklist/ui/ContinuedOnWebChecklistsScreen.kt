/*
 * Shows a Compose screen for checklists continued on the web: it collects the view model's state,
 * asks for the first fetch once on entry, and draws exactly one of an error box, a loading
 * indicator, an empty box or the list. Dialog visibility, whether search is open and the search
 * text live in remembered MutableStates, read and written only through the small private helpers
 * below. Picking a list item launches the web view activity for a result, and a returned
 * completion value is forwarded to the view model as ChecklistCompleted. A
 * ShowChecklistOnWebDialog effect opens a dialog, which closes again on dismiss.
 */
package app.checklist.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity
import checklist.continuedonweb.presentation.ContinuedOnWebViewModel
import model.ContinuedOnWebEffect
import model.ContinuedOnWebEvent
import model.ContinuedOnWebViewState
import app.checklists.ui.ContinuedConnectionProblemBox
import app.checklists.ui.EmptyContinuedChecklistsBox
import app.ui.common.Loading
import app.ui.topbar.TopBarActionIcon
import app.checklist.ui2.ChecklistOnWebDialog
import app.ui.topbar.TopAppSearchActions
import br.com.rz2.checklistfacil.R
import event.ItemEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Reading value during composition subscribes the caller, so each new state emitted by the view
 * model recomposes every branch that reads it.
 */
private fun getUiState(state: State<ContinuedOnWebViewState>): ContinuedOnWebViewState = state.value

/**
 * Writing value here recomposes whatever read this state, such as the dialog check at the bottom
 * of the screen.
 */
private fun setDialogVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getDialogVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setSearchActive(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The text is kept even when search closes, so reopening search shows the last query and the list
 * keeps filtering by it.
 */
private fun getSearchText(state: MutableState<String>): String = state.value

private fun setSearchText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun isSearchActive(state: MutableState<Boolean>): Boolean = state.value

@Composable
fun ContinuedOnWebChecklistsScreen(
    viewModel: ContinuedOnWebViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    // collectAsState with no initial value needs a StateFlow, so the screen starts from the view
    // model's current state and not from a placeholder.
    val state = viewModel.state.collectAsState()
    val context = LocalContext.current
    // remember keeps these values across recompositions but not across configuration changes, so
    // an open dialog or a typed query is lost on rotation.
    val dialogVisible = remember {
        mutableStateOf(false)
    }
    // The lambda is remembered so the dialog receives the same instance on every recomposition.
    val dismissDialog = remember { { setDialogVisible(dialogVisible, false) } }
    val searchActive = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }

    // Launcher para iniciar WebView e processar resultado
    val webViewLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result with no Intent, or any result code other than RESULT_OK, is ignored.
            val data = result.data
            if (data != null) {
                // A missing extras bundle or key gives an empty string rather than null. Only the
                // completed constant leads to an event; the continue-later value and any other
                // value do nothing.
                val backModeExtra = data.extras?.getString("MODE_BACK_EXTRA").orEmpty()
                if (backModeExtra == StartedOnWebWebViewActivity.CHECKLIST_CONTINUE_LATER_URL) {
                    // Continuar mais tarde: nenhuma ação
                } else if (backModeExtra == StartedOnWebWebViewActivity.CHECKLIST_COMPLETED_URL) {
                    // Notifica ter sido completado
                    viewModel.onEvent(ContinuedOnWebEvent.ChecklistCompleted)
                }
            }
        }
    }

    // Runs once while the screen is in composition; collectLatest cancels an unfinished handler
    // when a new effect arrives, and only ShowChecklistOnWebDialog is acted on.
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collectLatest { event ->
            when (event) {
                ContinuedOnWebEffect.ShowChecklistOnWebDialog -> setDialogVisible(dialogVisible, true)
            }
        }
    }

    LaunchedEffect(Unit) {
        // The same FetchChecklists event is sent again later for paging, when the list reports it
        // has scrolled to the bottom.
        viewModel.onEvent(ContinuedOnWebEvent.FetchChecklists)
    }

    // In the top bar, an empty query is ignored while the stored text is already empty, and
    // onSearchClick does nothing because the list filters on the stored text as it is typed.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = MaterialTheme.colorScheme.background,
        topBar = {
            val backgroundColor = MaterialTheme.colorScheme.primary
            TopAppSearchActions(
                containerColor = backgroundColor,
                title = stringResource(R.string.continued_on_web_title),
                isSearchActive = isSearchActive(searchActive),
                searchText = getSearchText(searchText),
                onSearchTextChange = { query ->
                    val shouldIgnore = query.isEmpty() && getSearchText(searchText).isEmpty()
                    if (shouldIgnore) return@TopAppSearchActions
                    setSearchText(searchText, query)
                },
                onActivateSearch = { setSearchActive(searchActive, true) },
                onSearchClick = { },
                onCloseSearch = { setSearchActive(searchActive, false) },
                navIcon = TopBarActionIcon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    onClick = {
                        when {
                            // While search is open, back only closes search and leaves the query
                            // in place; a second press calls onBack.
                            isSearchActive(searchActive) -> setSearchActive(searchActive, false)
                            else -> onBack()
                        }
                    },
                    testTag = "BackIconButton"
                )
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // Branch order sets priority: an error hides loading, and loading hides the empty
            // state. For example, error set and isLoading true shows only the error box.
            when {
                // This branch is chosen whenever error is non-null, even when it is not
                // clickable; the box then gets enabled = false.
                getUiState(state).error != null -> {
                    // The box gets the view model's onEvent directly, so any retry it sends goes
                    // through the same event handling as the rest of the screen.
                    ContinuedConnectionProblemBox(
                        events = viewModel::onEvent,
                        enabled = getUiState(state).error?.isClickable == true
                    )
                }
                getUiState(state).isLoading -> {
                    Loading()
                }
                getUiState(state).isEmptyState -> {
                    // The empty box's action sends TryAgain rather than FetchChecklists.
                    EmptyContinuedChecklistsBox(
                        onAction = {
                            viewModel.onEvent(ContinuedOnWebEvent.TryAgain)
                        }
                    )
                }
                else -> {
                    // The initial load is handled by the branch above, so the list only gets
                    // isLoading as its loading flag.
                    OnWebChecklistsContent(
                        loading = getUiState(state).isLoading,
                        query = getSearchText(searchText),
                        list = getUiState(state).items,
                        onItemEvent = { event ->
                            // Reaching the end of the list asks for the next page, while there is one.
                            if (event == ItemEvent.OnScrolledToBottom && !getUiState(state).isEndOfList) viewModel.onEvent(ContinuedOnWebEvent.FetchChecklists)
                        },
                        onQueryChange = { uuid ->
                            webViewLauncher.launch(
                                StartedOnWebWebViewActivity.createIntent(context, uuid)
                            )
                        }
                    )
                }
            }

            // The dialog is drawn after whichever branch was picked, so it layers over the error,
            // loading, empty or list view. Once dismissed, it returns only when a new
            // ShowChecklistOnWebDialog effect arrives.
            if (getDialogVisible(dialogVisible)) {
                ChecklistOnWebDialog(
                    modifier = Modifier,
                    onDismiss = { dismissDialog() }
                )
            }
        }
    }
}
