/*
 * Renders the list of checklists in analysis inside a pull-to-refresh box, driven by
 * ChecklistInAnalysisViewModel. Search queries from the shared tab view model are passed into this
 * view model as SearchEvent.Search. Pull-to-refresh and every retry action send
 * SearchEvent.Dismiss instead. One-off events from eventFlow either open a web view or flip a
 * local refreshing flag that drives the indicator. The collected uiState picks the empty, error,
 * loading or list content, and only the success case reaches the list component.
 */
package checklist.analysis.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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
import app.search.state.SearchEvent
import app.ui.common.EmptyScreen
import app.ui.common.Loading
import app.ui.common.NetworkErrorScreen
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.webview.views.WebViewActivity
import event.ChecklistEvent
import uistate.ChecklistUiState
import checklist.analysis.tabs.ChecklistAnalysisListComponent
import app.checklist.reproved.ChecklistAnalysisTabScreenViewModel
import app.checklist.reproved.ChecklistInAnalysisViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChecklistInAnalysisScreen(
    checklistAnalysisViewModel: ChecklistAnalysisTabScreenViewModel = viewModel()
) {
    // Obtained with no key, so it is scoped to the current ViewModelStoreOwner, the same owner as
    // the default tab view model.
    val viewModel: ChecklistInAnalysisViewModel = viewModel()
    val uiState by viewModel.uiState.collectAsState()
    // This flag lives outside uiState and changes only through the HandleViewEvents callbacks.
    var isRefreshing by remember { mutableStateOf(false) }
    val context = LocalContext.current

    val pullRefreshState = setupPullToRefresh(isRefreshing) {
        viewModel.onAction(SearchEvent.Dismiss)
    }

    // Keyed on the flow instance, so collection restarts if a different flow is exposed and stops
    // when the screen leaves composition.
    LaunchedEffect(key1 = checklistAnalysisViewModel.searchResults) {
        checklistAnalysisViewModel.searchResults.collect { query ->
            viewModel.onAction(SearchEvent.Search(query))
        }
    }

    // Takes plain callbacks, so the event collector never touches Compose state or the Context
    // directly.
    HandleViewEvents(
        flow = viewModel.eventFlow,
        onOpenWebView = { url -> WebViewActivity.openWebView(context, url, true) },
        onRefreshChange = { refreshing -> isRefreshing = refreshing }
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.Center,
    ) {
        // Retry from the empty or error screen sends Dismiss, the same action as a pull gesture.
        StateHandler(state = uiState, onRetry = { viewModel.onAction(SearchEvent.Dismiss) }) {
            // A tap on an item and its web view action both send OpenWebView with the item id. The
            // URL to open comes back later as an OpenWebViewEvent.
            ChecklistAnalysisListComponent(
                checklistAnalysisListUiModel = it.checklists,
                menuRes = 2131689480,
                onItemClick = { id ->
                    viewModel.onAction(SearchEvent.OpenWebView(id))
                },
                onOpenWebViewClick = { id ->
                    viewModel.onAction(SearchEvent.OpenWebView(id))
                }
            )
        }
        // Declared after the content, so it draws on top of the list at the top center.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colors.primary,
        )
    }
}

@Composable
private fun HandleViewEvents(
    flow: Flow<ChecklistEvent>,
    onOpenWebView: (String) -> Unit,
    onRefreshChange: (Boolean) -> Unit
) {
    // FetchDataEvent turns the spinner on and ShowErrorEvent turns it off. No other event handled
    // here clears it.
    LaunchedEffect(key1 = flow) {
        flow.collect { event ->
            when (event) {
                is ChecklistEvent.OpenWebViewEvent -> onOpenWebView(event.url)
                ChecklistEvent.ShowErrorEvent -> onRefreshChange(false)
                ChecklistEvent.FetchDataEvent -> onRefreshChange(true)
            }
        }
    }
}

@Composable
private fun StateHandler(
    state: ChecklistUiState,
    onRetry: () -> Unit,
    content: @Composable (ChecklistUiState.ChecklistUiStateSuccess) -> Unit
) {
    // The empty and error screens both receive onRetry, while loading offers no action.
    when (state) {
        ChecklistUiState.ChecklistUiStateEmpty -> {
            val title = stringResource(id = R.string.filter_no_history_results)
            val message = stringResource(id = R.string.in_analysis_empty_message)
            EmptyScreen(
                imageRes = R.drawable.ic_checklist_in_analysis_empty,
                text = title,
                subtitleHtml = message,
                onAction = onRetry
            )
        }

        ChecklistUiState.ChecklistUiStateError -> NetworkErrorScreen(onRetry)

        ChecklistUiState.ChecklistUiStateLoading -> Loading(
            text = stringResource(id = R.string.loading)
        )

        is ChecklistUiState.ChecklistUiStateSuccess -> content(state)
    }
}

/**
 * The refreshing argument is read on each recomposition, so the indicator follows isRefreshing as
 * the view model sets it, not just the gesture.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun setupPullToRefresh(
    refreshing: Boolean,
    onRefresh: () -> Unit
): PullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
