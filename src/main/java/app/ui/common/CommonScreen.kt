/*
 * Renders a screen from a UiResult: a centered spinner while loading, a snackbar with the message
 * at the top on error, caller-supplied content on success, and nothing when empty. The test tags
 * "Loading" and "Snackbar" let UI tests find the two built-in states.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ui.result.UiResult

@Composable
fun <T> CommonScreen(
    state: UiResult<T>,
    onSuccess: @Composable (T) -> Unit,
) {
    // For Empty nothing is emitted, so the area stays blank.
    when (state) {
        is UiResult.Loading -> Loading()
        is UiResult.UiResultError -> Error(state.errorMessage)
        is UiResult.Success -> onSuccess(state.data)
        is UiResult.Empty -> {}
    }
}

@Composable
fun Error(errorMessage: String) {
    // Arrangement.Top places the snackbar at the top of the full-size column.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Snackbar(modifier = Modifier.testTag("Snackbar")) {
            Text(text = errorMessage)
        }
    }
}

@Composable
fun Loading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("Loading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}
