/*
 * Shows the reproved checklist list as a Compose screen that connects a screen view model to a
 * shared tab view model. Search results from the shared model are passed to the screen model as
 * search actions. One-off events from the screen model open a reason dialog, launch a web view or
 * toggle the refresh spinner. The view state selects empty, loading, error or list content, and
 * pull-to-refresh and retry both reload by sending an empty search outcome.
 */
package checklist.analysis.ui

import app.checklist.event.ViewEvent
import app.checklist.reproved.ChecklistAnalysisTabScreenViewModel
import app.checklist.reproved.ChecklistReprovedScreenViewModel
import app.dialogs.SeeReasonDialog
import app.search.state.SearchOutcome
import app.ui.common.EmptyScreen
import app.ui.common.Loading
import app.ui.common.NetworkErrorScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import checklist.analysis.tabs.ChecklistAnalysisListComponent
import br.com.rz2.checklistfacil.kotlin.webview.views.WebViewActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.ui.text.style.TextAlign
import app.checklist.state.ViewState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChecklistReprovedScreen() {
    val viewModel: ChecklistReprovedScreenViewModel = viewModel()
    val sharedViewModel: ChecklistAnalysisTabScreenViewModel = viewModel()
    val viewState = viewModel.viewState.collectAsState().value
    // Only ShowLoading and HideLoading events change this, so the spinner follows the view model's
    // loading and not the pull gesture itself.
    var isRefreshing by remember { mutableStateOf(false) }
    // Controls the dialog's visibility, while reason keeps the text of the latest ShowReason
    // event.
    var reasonAnswer by remember { mutableStateOf(false) }
    var reason by remember { mutableStateOf("") }
    val context = LocalContext.current
    val state = setupPullToRefresh(isRefreshing, onRefresh = { viewModel.onAction(SearchOutcome.Empty) })

    // Keyed on the flow instance, so collection restarts only if the shared model exposes a
    // different flow; collectLatest drops work on an older result once a newer one arrives.
    LaunchedEffect(sharedViewModel.searchResults) {
        sharedViewModel.searchResults.collectLatest {
            viewModel.onAction(SearchOutcome.Search(it))
        }
    }

    // An empty reason shows the fallback text centred; any other reason is formatted into
    // has_reason_kaput and aligned to the start.
    SeeReasonDialog(
        visible = reasonAnswer,
        title = stringResource(R.string.apontamento),
        textAlign = TextAlign.Center.takeIf { reason.isEmpty() } ?: TextAlign.Start,
        description = if (reason.isEmpty()) stringResource(R.string.no_reason_kaput) else stringResource(
            R.string.has_reason_kaput,
            reason,
        ),
        onDismiss = { reasonAnswer = false },
    )

    // The reason is stored before the dialog is made visible, so the dialog's first frame shows
    // the new text.
    viewModel.eventFlow.HandleViewEvents(
        showReason = {
            reason = it
            reasonAnswer = true
        },
        openWebView = { WebViewActivity.openWebView(context, it, true) },
        changeVisible = { isRefreshing = it },
    )

    Box(Modifier
        .fillMaxWidth()
        .pullRefresh(state)) {
        // The cast holds because StateHandler calls content only in the Success branch; the value
        // it passes in is ignored here.
        viewState.StateHandler(
            onRetry = {
                viewModel.onAction(SearchOutcome.Empty)
            },
        ) {
            // A row click and the menu's web view option send the same OpenWebView action.
            ChecklistAnalysisListComponent(
                checklistAnalysisListUiModel = (viewState as ViewState.Success).checklist,
                isPendingList = true,
                menuRes = R.menu.checklist_reproved_options_menu,
                onItemClick = { viewModel.onAction(SearchOutcome.OpenWebView(it)) },
                onReasonClick = { viewModel.onAction(SearchOutcome.OnSeeReason(it)) },
                onOpenWebViewClick = { viewModel.onAction(SearchOutcome.OpenWebView(it)) },
            )
        }

        // Declared after the list inside the Box, so it draws on top at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            contentColor = MaterialTheme.colors.primary,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Collects the events while this composable stays in composition with the same flow, and turns
 * each event into exactly one callback.
 */
@Composable
private fun Flow<ViewEvent>.HandleViewEvents(
    showReason: (String) -> Unit,
    openWebView: (String) -> Unit,
    changeVisible: (Boolean) -> Unit,
) {
    LaunchedEffect(this) {
        this@HandleViewEvents.collectLatest { state ->
            when (state) {
                is ViewEvent.ShowReason -> showReason(state.reason)
                is ViewEvent.OpenWebView -> openWebView(state.url)
                ViewEvent.HideLoading -> changeVisible(false)
                ViewEvent.ShowLoading -> changeVisible(true)
            }
        }
    }
}

/**
 * The indicator's spinning comes from the isRefreshing value passed in, and not from the pull
 * state alone.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun setupPullToRefresh(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
): PullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)

/**
 * A null receiver falls to the else branch and draws nothing. Both the Empty and Error screens
 * call onRetry.
 */
@Composable
private fun ViewState?.StateHandler(
    onRetry: () -> Unit,
    content: @Composable (ViewState.Success) -> Unit,
) {
    when (this) {
        ViewState.Empty -> EmptyScreen(
            imageRes = R.drawable.empty_screen_icon,
            text = stringResource(R.string.empty_reproved_title),
            subtitleHtml = stringResource(R.string.empty_reproved_message),
            onAction = { onRetry() },
        )

        ViewState.Loading -> Loading(stringResource(R.string.contacting_webservice))
        ViewState.Error -> NetworkErrorScreen { onRetry() }
        is ViewState.Success -> content(this)

        else -> Unit
    }
}
