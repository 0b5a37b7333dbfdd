package app.ui.banners

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.R
import app.ui.banner.CustomBanner
import app.ui.icons2.InfoIcon
import app.ui.theme.ColorPalette

/**
 * The title argument only becomes the banner's test tag; the text shown comes from the string
 * resource.
 */
@Composable
fun StartedOnWebListInfoBanner(
    modifier: Modifier = Modifier,
    title: String = "StartedOnWebListInfoBanner"
) {
    // The icon and background both use the deep error palette, so this info banner is drawn in
    // error colours.
    CustomBanner(
        modifier = modifier,
        leadingContent = { InfoIcon(color = ColorPalette.errorDeep) },
        backgroundColor = ColorPalette.errorDeepTint,
        title = stringResource(R.string.started_on_web_list_info),
        tag = title
    )
}
