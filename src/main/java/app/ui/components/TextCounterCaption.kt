/*
 * Shows a length counter such as "12/5000" for the given text and recolours it once the text runs
 * past the limit.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles

@Composable
fun TextCounterCaption(
    text: String,
    maxLength: Int = 5000,
    modifier: Modifier = Modifier
) {
    // Length counts UTF-16 chars, so a single emoji can add two.
    val counter = "${text.length}/$maxLength"
    // The test is strictly greater, so 5000/5000 keeps the strong outline colour.
    Text(
        text = counter,
        modifier = modifier,
        color = if (text.length > maxLength) ColorPalette.bannerBorder else ColorPalette.outlineStrong,
        fontSize = 11.sp,
        fontFamily = TextStyles.buttonStyle
    )
}
