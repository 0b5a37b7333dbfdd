package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import n2.j_2
import p2.x_2
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * The align value goes through j_2.h before reaching Text, so callers pass the raw Int form rather
 * than a Compose alignment.
 */
@Composable
fun Text16pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.outlineSoft,
    align: Int = j_2.b.a()
) {
    // Identical to Text17pxRoboto500 except for the size given to x_2.g.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = x_2.g(16),
        fontFamily = TextStyles.linkStyle,
        textAlign = j_2.h(align)
    )
}
