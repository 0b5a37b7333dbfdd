package app.checklist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.topbar.TopAppSearchActions
import app.ui.topbar.TopBarActionIcon
import br.com.rz2.checklistfacil.R
import startedonweb.StartedOnWebCommonScreen
import checklist.startedonweb.presentation.StartedOnWebViewModel
import checklist.startedonweb.presentation.event.StartedOnWebEvent
import checklist.startedonweb.presentation.state.StartedOnWebUiState
import event.ItemEvent

/**
 * The viewModel defaults to a Hilt-provided instance, and state and onEvent still come from the
 * caller.
 */
@Composable
internal fun StartedOnWebChecklistsScreen(
    state: StartedOnWebUiState,
    onEvent: (StartedOnWebEvent) -> Unit,
    onTryAgain: () -> Unit = {},
    onBack: () -> Unit = {},
    openWebView: (String) -> Unit = {},
    viewModel: StartedOnWebViewModel = hiltViewModel()
) {
    val colorScheme = MaterialTheme.colorScheme
    // Search text and mode live only in this composable, so they reset when the screen leaves
    // composition. The searchQuery is passed to the list as its query, while a tapped checklist
    // opens in the web view.
    var searchQuery by remember { mutableStateOf("") }
    var isSearching by remember { mutableStateOf(false) }

    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TopAppSearchActions(
                containerColor = colorScheme.primary,
                title = stringResource(R.string.started_on_web_checklists_title),
                isSearchActive = isSearching,
                searchText = searchQuery,
                onSearchTextChange = {
                    if (it.isNotEmpty() || searchQuery.isNotEmpty()) {
                        // Ignores an empty update while the query is already empty, so repeated
                        // clears don't write the same value again. Any non-empty text, or clearing
                        // a non-empty query, is stored.
                        searchQuery = it
                    }
                },
                onActivateSearch = { isSearching = true },
                onSearchClick = {},
                onCloseSearch = { isSearching = false },
                navIcon = TopBarActionIcon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    testTag = "BackIconButton",
                    // While searching, back only closes the search field
                    onClick = {
                        if (isSearching) {
                            isSearching = false
                        } else {
                            // onBack runs only when the search field is closed. The first press
                            // while searching closes search (line 55) and leaves the screen open.
                            onBack()
                        }
                    }
                )
            )
        },
        containerColor = colorScheme.background

    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            StartedOnWebCommonScreen(
                state = state,
                onAction = onTryAgain,
                viewModel = viewModel
            ) { checklists ->
                OnWebChecklistsContent(
                    loading = false,
                    query = searchQuery,
                    list = checklists.orEmpty(),
                    // Reaching the end of the list asks the view model for the next page, until a page says none follows.
                    onItemEvent = { if (it == ItemEvent.OnScrolledToBottom && (state as? StartedOnWebUiState.Success)?.page?.hasNext != false) onEvent(StartedOnWebEvent.LoadChecklists) },
                    onQueryChange = openWebView
                )
            }
        }
    }
}
