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

/**
 * The viewModel defaults to a Hilt-provided instance, and uiState and onEvent still come from the
 * caller.
 */
@Composable
fun CalmeVexChecklistsScreen(
    uiState: CalmeVexUiState,
    onEvent: (CalmeVexEvent) -> Unit,
    onDrawerOpen: () -> Unit = {},
    onBack: () -> Unit = {},
    onSearchChange: (String) -> Unit = {},
    viewModel: CalmeVexViewModel = hiltViewModel()
) {
    val colorScheme = MaterialTheme.colorScheme
    // Search text and mode live only in this composable, so they reset when the screen leaves
    // composition. The searchQuery is passed to the list as searchText, while onSearchChange is
    // handed on separately.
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
                    vectorX = Icons.AutoMirrored.Filled.ArrowBack,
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
            CalmeVexCommonScreen.Content(
                uiState = uiState,
                onNavigationIconClick = onDrawerOpen,
                onTryAgain = {
                    if (uiState is CalmeVexUiState.Error && uiState.error is AppError.Retryable) {
                        // Retries only when the current state is an Error whose cause is
                        // AppError.Retryable. In any other state, pressing try again does nothing.
                        onEvent(CalmeVexEvent.TryAgain)
                    }
                },
                viewModel = viewModel
            ) { data ->
                OnWebChecklistsContent(
                    isLoading = false,
                    searchText = searchQuery,
                    checklists = data.checklists,
                    onItemEvent = onEvent,
                    onQueryChange = onSearchChange
                )
            }
        }
    }
}
