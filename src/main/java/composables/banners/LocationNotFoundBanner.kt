package composables.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.banner.CustomBanner
import app.ui.resources.R
import app.ui.theme.ColorPalette

/**
 * Banner showing that the location was not found
 *
 * @param modifier Instance of [Modifier] to allow user customization of [showLocationNotFoundBanner]
 * @param onAction Action to invoke when the action button within the banner is pressed
 * @param onClose Action to invoke when the close button within the banner is pressed
 */
@Composable
fun showLocationNotFoundBanner(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    // The action and close buttons only forward to the given callbacks. Both default to doing
    // nothing, so the buttons still show but have no effect unless handlers are passed.
    CustomBanner(
        modifier = modifier,
        startIcon = LocationNotFoundBannerSingletons.locationNotFoundLambda,
        bannerBackgroundColor = ColorPalette.tertiaryTint,
        actionButtonBackgroundColor = ColorPalette.tertiary,
        title = stringResource(R.string.location_not_found_title),
        actionButtonText = stringResource(R.string.location_not_found_action),
        closeButtonText = stringResource(R.string.close),
        actionButtonAction = onAction,
        closeButtonAction = onClose,
    )
}
