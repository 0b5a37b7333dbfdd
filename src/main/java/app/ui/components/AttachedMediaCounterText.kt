package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette
import foundation.clickable
import ui.icons.actions.AttachIcon
import layout.Row
import res.pluralStringResource
import resources.R
import ui.Alignment
import ui.Modifier

@Composable
fun AttachmentMediaCounterText(
    modifier: Modifier = Modifier,
    mediaAttachedCount: Int = 0,
    onClick: () -> Unit
) {
    // Nothing is shown when the count is zero or negative.
    if (mediaAttachedCount > 0) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.clickable(onClick = { onClick() })
        ) {
            AttachIcon(ColorPalette.accentBlue)
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            linkText(
                text = pluralStringResource(R.plurals.attached_media_count, mediaAttachedCount, mediaAttachedCount)
            )
        }
    }
}
