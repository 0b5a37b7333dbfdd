/*
 * Shows the photo-camera drawable as a Material icon, tinted black by default and in the caller's
 * color otherwise.
 */
package ui.icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette

@Composable
fun PhotoCameraIcon(tint: Color = ColorPalette.black, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the test tag is added to it, so any size or padding
    // passed in is kept.
    Icon(
        painter = painterResource(R.drawable.ic_photo_camera),
        contentDescription = "PhotoCameraIcon",
        modifier = modifier.testTag("PhotoCameraIcon"),
        tint = tint,
    )
}
