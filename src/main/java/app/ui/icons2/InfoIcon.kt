/*
 * Draws the info drawable as a Material 3 icon, tinted with the given color, which defaults to
 * black.
 */
package app.ui.icons2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import br.com.rz2.checklistfacil.R
import app.ui.theme.ColorPalette

@Composable
fun InfoIcon(
    color: Color = ColorPalette.black,
    modifier: Modifier = Modifier
) {
    // The content description and the test tag both use the fixed text InfoIcon, and the tag is
    // chained after any modifiers the caller passes.
    Icon(
        painter = painterResource(R.drawable.ic_info_simple),
        contentDescription = "InfoIcon",
        modifier = modifier
            .testTag(tag = "InfoIcon"),
        tint = color
    )
}
