package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

/**
 * The text is centred unless the caller passes another alignment.
 */
@Composable
fun Text16pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.outlineSoft,
    align: TextAlign = TextAlign.Center
) {
    // Identical to Text17pxRoboto500 except for the font size.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontFamily = TextStyles.linkStyle,
        textAlign = align
    )
}
