/*
 * Two text composables that differ only in typography style; both default to the dark overlay
 * color.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette
import app.ui.theme.TextStyles
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun Body1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayDark
) {
    // Uses the primary font style, and the caller's modifier and color pass straight through.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = TextStyles.primaryFont
    )
}

@Composable
fun Body2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.overlayDark
) {
    // Uses the secondary font style and is otherwise the same as Body1Text.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = TextStyles.secondaryFont
    )
}
