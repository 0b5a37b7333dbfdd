/*
 * Draws text at 13sp in the button font family, with the dark overlay colour by default. The
 * caller's lineHeight is passed through to Material Text, and Unspecified leaves the line height
 * to the text style.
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
fun Text13pxRoboto400(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayDark,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 13.sp,
        fontFamily = TextStyles.buttonStyle,
        lineHeight = lineHeight
    )
}
