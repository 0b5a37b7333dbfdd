/*
 * Draws text at 14sp in the link font family, with the light overlay colour by default. The
 * modifier and colour go to Material Text unchanged.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun Text14pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayLight
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontFamily = TextStyles.linkStyle
    )
}
