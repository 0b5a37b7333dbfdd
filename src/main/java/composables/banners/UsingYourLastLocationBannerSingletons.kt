/*
 * Holds three composable lambdas (a bright location icon, an empty slot and a close icon), created
 * once as object properties so that callers share the same instances.
 */
package composables.banners

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.icons2.LocationIcon
import app.ui.theme.ColorPalette

internal object UsingYourLastLocationBannerSingletons {
    val locationIconLambda: @Composable (() -> Unit) =
        {
            LocationIcon(ColorPalette.primaryBright)
        }

    val emptyContentLambda: @Composable (() -> Unit) =
        {}

    /**
     * A null contentDescription leaves this close icon without a spoken label.
     */
    val iconLambda: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = ColorPalette.overlayLight
            )
        }
}
