/*
 * Supplies snackbar content for a host that calls it with each SnackbarData. The message is drawn
 * inside a Material 3 Snackbar, in a full-width row padded by 16dp on every side, as white
 * input-style text.
 */
package app.camera.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.Label1Text
import app.ui.theme.TextStyles

object GalleryScreenComposables {
    /**
     * Only visuals.message is read, so any action label or dismiss action carried in the data is
     * not shown.
     */
    val galleryScreenContent:  @Composable (SnackbarData) -> Unit = {
        Snackbar(
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Keeps inputStyle but swaps its colour to white, leaving every other
                    // style field unchanged.
                    Label1Text(
                        text = it.visuals.message, style = TextStyles.inputStyle.copy(color = Color.White)
                    )
                }
            }
        )
    }
}
