/*
 * Draws text at 12sp in the link font family, with the light overlay colour by default. The
 * modifier and colour pass straight to Material Text.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun Text12pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    color: Color = ColorPalette.overlayLight
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontFamily = TextStyles.linkStyle
    )
}
