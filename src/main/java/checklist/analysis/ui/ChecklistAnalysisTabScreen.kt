/*
 * Builds the checklist analysis screen around a view model taken from the composition's
 * ViewModelStoreOwner through a remembered factory. Its screen state picks the content: a loading
 * indicator, the tab bar on Success, or a short error snackbar on Error. The search text and
 * whether search is open live here as saveable state and reach the view model as search actions. A
 * separate effect flow from the view model asks for back navigation or reports a disabled tab, and
 * the tab bar's disabled-tab callback sends SearchAction.Close.
 */
package checklist.analysis.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.viewmodel.ViewModelFactories
import app.search.state.SearchAction
import app.ui.common.Loading
import app.ui.topbar.TopAppSearchActions
import app.ui.topbar.TopBarActionIcon
import checklist.analysis.tabs.ChecklistAnalysisTabBar
import app.checklist.reproved.ChecklistAnalysisTabScreenViewModel
import effect.ChecklistAnalysisEffect
import ui.state.ChecklistAnalysisUiState
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ChecklistAnalysisScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // Получаем viewModelStoreOwner, который представляет владельца хранения ViewModel
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Получаем фабрику ViewModel через rememberViewModelFactory, используя viewModelStoreOwner
    val viewModelFactory = ViewModelFactories.rememberViewModelFactory(viewModelStoreOwner)

    // Получаем ChecklistAnalysisViewModel с использованием viewModel() и передаем фабрику
    val viewModel: ChecklistAnalysisTabScreenViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = viewModelFactory
    )

    // Подписываемся на изменения в uiState с помощью collectAsState
    val uiState = viewModel.screenStateFlow.collectAsState().value
    // The context resolves snackbar text inside coroutines, where the composable stringResource
    // cannot be called.
    val context = LocalContext.current
    // Kept with rememberSaveable so the typed query and the open search field survive recreation.
    var text by rememberSaveable { mutableStateOf("") }
    var searchActive by rememberSaveable { mutableStateOf(false) }
    // One host is shared by the effect handler and the Error branch, so their snackbars queue in
    // the same place.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the flow itself, so collection restarts only if the view model hands out a
    // different flow. With collectLatest, a new event cancels the handling of the previous one,
    // which ends a snackbar still on screen.
    LaunchedEffect(viewModel.tabBarConfigState) {
        viewModel.tabBarConfigState.collectLatest { event ->
            when (event) {

                ChecklistAnalysisEffect.NavigateBack -> onBackClick()
                // A click on a disabled tab shows the same error text as the Error UI state.
                ChecklistAnalysisEffect.DisabledTabClick -> {
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.checklist_screen_error),
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }

    // Closing search clears the text before sending it, so the view model receives Search with an
    // empty query. The back arrow sends SearchAction.Clear, not onBackClick.
    Scaffold(
        modifier = modifier.fillMaxSize(), // Растягиваемое содержимое
        topBar = {
            TopAppSearchActions(
                containerColor = MaterialTheme.colorScheme.onSurface,
                searchPlaceHolder = stringResource(R.string.Placeholder_Encounters),
                isSearchActive = searchActive,
                searchText = text,
                onSearchTextChange = { text = it },
                onActivateSearch = {
                    searchActive = true
                },
                onCloseSearch = {
                    searchActive = false
                    text = ""
                    viewModel.onAction(SearchAction.Search(text))
                },
                navIcon = TopBarActionIcon(Icons.AutoMirrored.Default.ArrowBack,
                    onClick =   {viewModel.onAction(SearchAction.Clear)}),
                onSearchClick = { viewModel.onAction(SearchAction.Search(text)) },
            )

        },
        snackbarHost = { SnackBarComponent(snackbarHostState) },
        containerColor = Color.White
    ) { innerPadding ->
        // Внутренний Column для содержимого
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Содержимое экрана
            when (val state = uiState) {
                // On Success, a tab change from the tab bar closes the search field and sends
                // Search with the just-cleared, empty text.
                ChecklistAnalysisUiState.Loading -> {
                    Loading()
                }

                is ChecklistAnalysisUiState.Success -> ChecklistAnalysisTabBar(
                    tabs = (uiState as ChecklistAnalysisUiState.Success).tabs,
                    onTabDisabledClick = { viewModel.onAction(SearchAction.Close)},
                    onTabClicked = {
                        text = "";
                        searchActive = false;
                        viewModel.onAction(SearchAction.Search(text))
                        })
                ChecklistAnalysisUiState.Error -> {
                    // Keyed on Unit, the snackbar shows once each time the state turns to Error,
                    // not on every recomposition while it stays there.
                    LaunchedEffect(Unit) {
                        snackbarHostState.showSnackbar(
                            message = context.getString(R.string.checklist_screen_error),
                            duration = SnackbarDuration.Short
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Shows the snackbars queued on the given host with the default Snackbar look.
 */
@Composable
private fun SnackBarComponent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState) { snackbarData ->
        Snackbar(snackbarData)
    }
}
