package app.camera.ui

import A1.r0_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.label1Text
import app.ui.theme.TextStyles

object GalleryScreenComposables {
    /**
     * Renders a snackbar showing only the message from the given SnackbarData; its action and
     * dismiss parts are not shown.
     */
    val galleryScreenContent:  @Composable (SnackbarData) -> Unit = {
        Snackbar(
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // Keeps inputStyle but swaps its colour to r0_2.b.i(), leaving every other
                    // style field unchanged.
                    label1Text(
                        text = it.visuals.message, style = TextStyles.inputStyle.copy(color = r0_2.b.i())
                    )
                }
            }
        )
    }
}
