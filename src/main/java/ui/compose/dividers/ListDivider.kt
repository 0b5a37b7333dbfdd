/*
 * Draws a Material 3 horizontal divider 1 dp thick in the theme's alert background color, with no
 * padding or added modifiers.
 */
package ui.compose.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

@Composable
fun ListHorizontalDivider() {
    HorizontalDivider(
        modifier = Modifier,
        thickness = 1.dp,
        color = ColorPalette.alertBackground
    )
}
