package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import p2.x_2
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Same size as Text18pxRoboto500 but uses captionSmallStyle, which is the only difference between
 * them.
 */
@Composable
fun Text18pxRoboto700(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.outlineSoft,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = x_2.g(18),
        fontFamily = TextStyles.captionSmallStyle
    )
}
