/*
 * Switches a Material 3 top bar between two layouts driven by the caller's isSearchActive and
 * searchText, and holds no state of its own. The title and action slots each branch on that flag.
 * The navigation slot always renders ActionIconButton, which draws navIcon from either its vector
 * or its painter.
 */
package app.ui.topbar

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction

/**
 * Top bar of the list screens with a search mode: closed it shows the title and a search button,
 * open it shows a text field whose search key calls onSearchClick and whose close button calls
 * onCloseSearch. navIcon is the navigation button at the start in both modes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppSearchActions(
    containerColor: Color,
    isSearchActive: Boolean,
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onActivateSearch: () -> Unit,
    onCloseSearch: () -> Unit,
    navIcon: TopBarActionIcon,
    title: String = "",
    searchPlaceHolder: String = "",
    onSearchClick: () -> Unit = {},
) {
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
        navigationIcon = { ActionIconButton(navIcon) },
        title = {
            if (isSearchActive) {
                // The field is controlled: each keystroke goes to onSearchTextChange and appears
                // only after the caller feeds the new text back in as searchText.
                TextField(
                    value = searchText,
                    onValueChange = onSearchTextChange,
                    singleLine = true,
                    placeholder = { Text(searchPlaceHolder) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearchClick() }),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent
                    ),
                    modifier = Modifier.testTag("SearchTextField")
                )
            } else {
                Text(title)
            }
        },
        actions = {
            if (isSearchActive) {
                // The close button only calls onCloseSearch, so clearing searchText and turning
                // off isSearchActive are left to that callback.
                IconButton(onClick = onCloseSearch, modifier = Modifier.testTag("CloseSearchButton")) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            } else {
                IconButton(onClick = onActivateSearch, modifier = Modifier.testTag("SearchButton")) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
        }
    )
}

@Composable
private fun ActionIconButton(icon: TopBarActionIcon) {
    IconButton(onClick = icon.onClick, modifier = Modifier.testTag(icon.testTag)) {
        // imageVector wins when both graphics are set. When both are null, the button is still
        // clickable but draws nothing.
        when {
            icon.imageVector != null -> Icon(icon.imageVector, contentDescription = null, tint = icon.tint)
            icon.painter != null -> Icon(icon.painter, contentDescription = null, tint = icon.tint)
        }
    }
}
