/*
 * Draws a 1 dp Material divider in the theme's alert background color, with 4 dp padding on all
 * sides and no start indent.
 */
package ui.compose.dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

@Composable
fun HorizontalLine1Dp() {
    Divider(
        modifier = Modifier.padding(4.dp),
        color = ColorPalette.alertBackground,
        thickness = 1.dp,
        startIndent = 0.dp
    )
}
