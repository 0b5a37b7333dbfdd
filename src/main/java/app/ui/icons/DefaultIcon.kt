/*
 * Composable that draws a drawable resource as a Material icon, black unless a tint is given. The
 * content description is always "DefaultIcon", and a test tag with the same default is added for
 * UI tests.
 */
package app.ui.icons

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.ui.theme.ColorPalette

@Composable
fun DefaultIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    tint: Color = ColorPalette.black,
    testTag: String = "DefaultIcon"
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = "DefaultIcon",
        modifier = modifier.testTag(testTag),
        tint = tint
    )
}
