/*
 * Keeps the use-your-location banner's composable slots as object properties, so each call of
 * showUseYourLocationBanner passes the same lambda instances to CustomBanner.
 */
package composables.banners

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.icons2.LocationIcon
import app.ui.theme.ColorPalette

internal object UseYourLocationBannerSingletons {
    val locationIconLambda: @Composable (() -> Unit) =
        {
            LocationIcon(ColorPalette.primaryDeep)
        }

    /**
     * The check icon inside the banner's 26dp IconButton has a null description, so screen readers
     * give it no label.
     */
    val iconButtonContentLambda: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = ColorPalette.primaryDeep
            )
        }

    /**
     * Passed as bottomContent, so nothing renders below the subtitle.
     */
    val emptyContentLambda: @Composable (() -> Unit) =
        {}
}
