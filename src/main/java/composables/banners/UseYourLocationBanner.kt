package composables.banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.banner.CustomBanner
import app.ui.theme.ColorPalette
import br.com.rz2.checklistfacil.R

/**
 * Suggestive banner that allows user to use their location
 *
 * @param modifier Instance of [Modifier] to allow user customization of [showUseYourLocationBanner]
 * @param onAction Action to invoke when the banner or its icon button is clicked
 * @param subtitle Passed on to the banner as its subtitle
 */
@Composable
fun showUseYourLocationBanner(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    subtitle: String = "UseYourLocationBanner"
) {
    // Tapping the whole banner and tapping its end icon button both run onAction, so onAction must
    // be safe to run from either place.
    CustomBanner(
        modifier = modifier.clickable(
            onClick = { onAction() }
        ),
        leadingContent = UseYourLocationBannerSingletons.locationIconLambda,
        topContent = {
            IconButton(
                onClick = { onAction() },
                modifier = Modifier
                    .size(26.dp)
                    .testTag("UseYourLocationBanner_IconButton"),
                content = UseYourLocationBannerSingletons.iconButtonContentLambda
            )
        },
        title = stringResource(R.string.use_your_location_title),
        backgroundColor = ColorPalette.primaryDeepTint,
        subtitle = subtitle,
        bottomContent = UseYourLocationBannerSingletons.emptyContentLambda,
    )
}
