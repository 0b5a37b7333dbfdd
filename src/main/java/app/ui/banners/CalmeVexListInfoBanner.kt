package app.ui.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.BannerStrings
import app.ui.banner.CustomBanner
import app.ui.icons2.InfoIcon
import app.ui.theme.ColorPalette

/**
 * The title argument is only used as the banner's accessibility content description, so a caller
 * that omits it gets the function name read aloud to screen readers.
 */
@Composable
fun CalmeVexListInfoBanner(
    modifier: Modifier = Modifier,
    title: String = "CalmeVexListInfoBanner"
) {
    // The icon and background both use the deep error palette, so this info banner is drawn in
    // error colours.
    CustomBanner(
        modifier = modifier,
        leadingContent = { InfoIcon(color = ColorPalette.errorDeep) },
        backgroundColor = ColorPalette.errorDeepTint,
        description = stringResource(BannerStrings.calmeVexListInfo),
        contentDescription = title
    )
}
