package composables.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.banner.CustomBanner
import br.com.rz2.checklistfacil.R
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
        leadingContent = LocationNotFoundBannerSingletons.locationNotFoundLambda,
        backgroundColor = ColorPalette.tertiaryTint,
        borderColor = ColorPalette.tertiary,
        title = stringResource(R.string.location_not_found_title),
        subtitle = stringResource(R.string.location_not_found_action),
        text = stringResource(R.string.close),
        onClick = onAction,
        onLinkClick = onClose,
    )
}
