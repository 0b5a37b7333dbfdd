/*
 * Draws one string with material Text at a fixed 17sp in the link font family, leaving colour and
 * alignment to the caller.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun Text17pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.outlineSoft,
    align: TextAlign = TextAlign.Center
) {
    // textAlign only moves the text within the width the modifier gives it, so with a wrap-content
    // width centring has no visible effect.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 17.sp,
        fontFamily = TextStyles.linkStyle,
        textAlign = align
    )
}
