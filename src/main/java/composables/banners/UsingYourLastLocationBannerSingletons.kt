package composables.banners

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.icons2.LocationIcon
import app.ui.theme.ColorPalette

/**
 * Shared icon and content lambdas for the last-location banner, created once and reused across
 * calls.
 */
internal object UsingYourLastLocationBannerSingletons {
    val locationIconLambda: @Composable (() -> Unit) =
        {
            LocationIcon(ColorPalette.primaryBright)
        }

    /**
     * Empty content for callers that need a banner with no body.
     */
    val emptyContentLambda: @Composable (() -> Unit) =
        {}

    val iconLambda: @Composable (() -> Unit) =
        {
            Icon(
                imageVector = Y0.e_2.a(W0.a_2.b_2.a),
                contentDescription = null,
                tint = ColorPalette.overlayLight
            )
        }
}
