package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.ColorPalette

/**
 * Composable que muestra un indicador de carga en forma de superposición.
 *
 * @param modifier Información relativa al diseño de pantalla.
 */
@Composable
fun OverlayLoading(
    modifier: Modifier = Modifier,
) {
    // Fills the whole available area so the translucent scrim covers the screen behind the
    // spinner, and the test tag lets UI tests find the overlay while loading.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.scrimLow)
            .testTag("OverlayLoading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The indicator is indeterminate, so it spins until the overlay leaves composition.
        CircularProgressIndicator()
    }
}
