/*
 * Shows a spinner centred horizontally, with an optional caption below it, as a reusable loading
 * indicator.
 */
package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.Body1Text as LoadingText
import app.ui.theme.ColorPalette

@Composable
fun Loading(
    text: String?,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so fillMaxWidth and the "Loading" test tag are
    // always added on top of whatever the caller passes.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .testTag("Loading")
    ) {
        CircularProgressIndicator()
        // A null text shows only the spinner. Otherwise the caption sits 16dp below it in the
        // light overlay colour.
        if (text != null) LoadingText(text, Modifier.padding(top = 16.dp), ColorPalette.overlayLight)
    }
}
