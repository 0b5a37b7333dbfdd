package app.units2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.Body1Text
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R
import app.util2.UnitListUiState

/**
 * Spinner with an optional caption below; the "Loading" test tag lets UI tests find it.
 */
@Composable
fun Loading(message: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("Loading"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The 40.dp gap is kept even when there is no message.
        Spacer(Modifier.height(40.dp))
        if (message != null) {
            Body1Text(message, color = ColorPalette.overlayLight)
        }
    }
}

/**
 * Renders [UnitListUiState]: a spinner while loading, [onRetry] on error,
 * [onSuccess] with the data, and a spinner with a message when empty.
 */
@Composable
fun <T> UnitListCommonScreen(
    state: UnitListUiState<T>,
    onRetry: () -> Unit = {},
    onSuccess: @Composable (T) -> Unit
) {
    // Error shows the spinner and calls onRetry once per error state, outside composition; Empty
    // reuses the spinner with a caption.
    when (state) {
        is UnitListUiState.Loading -> Loading()
        is UnitListUiState.Error -> {
            LaunchedEffect(state) { onRetry() }
            Loading()
        }
        is UnitListUiState.Success -> onSuccess(state.data)
        is UnitListUiState.Empty -> Loading(message = stringResource(R.string.no_results_found))
    }
}
