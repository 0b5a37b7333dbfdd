package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * Same size as Text18pxRoboto500 but uses the bold accent font family, which is the only
 * difference between them.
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
        fontSize = 18.sp,
        fontFamily = TextStyles.iconAccentFont
    )
}
