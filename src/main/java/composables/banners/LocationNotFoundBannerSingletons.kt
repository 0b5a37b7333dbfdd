/*
 * Holds the tertiary error icon that showLocationNotFoundBanner passes to CustomBanner as its
 * leading content.
 */
package composables.banners

import androidx.compose.runtime.Composable
import app.ui.icons2.ErrorIcon
import app.ui.theme.ColorPalette

internal object LocationNotFoundBannerSingletons {
    val locationNotFoundLambda: @Composable (() -> Unit) =
        {
            ErrorIcon(ColorPalette.tertiary)
        }
}
