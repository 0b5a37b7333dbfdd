/*
 * Draws one string with material Text at a fixed 18sp in the link font family; unlike the 16sp and
 * 17sp versions, it takes no alignment.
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
fun Text18pxRoboto500(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.outlineSoft,
) {
    // With no textAlign passed, material Text's default alignment applies.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        fontFamily = TextStyles.linkStyle
    )
}
