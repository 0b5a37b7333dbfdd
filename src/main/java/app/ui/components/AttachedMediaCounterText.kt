/*
 * Shows a clickable row with an attach icon and a pluralised count of attached media. Nothing is
 * rendered when the count is zero or negative.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette
import androidx.compose.foundation.clickable
import ui.icons.actions.AttachIcon
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import br.com.rz2.checklistfacil.R

@Composable
fun AttachmentMediaCounterText(
    modifier: Modifier = Modifier,
    mediaAttachedCount: Int = 0,
    onClick: () -> Unit
) {
    // The default count of 0 hides the whole row, so callers must pass a positive count for it to
    // appear.
    if (mediaAttachedCount > 0) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier.clickable(onClick = { onClick() })
        ) {
            AttachIcon(ColorPalette.accentBlue)
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            LinkText(
                text = pluralStringResource(R.plurals.attached_media_count, mediaAttachedCount, mediaAttachedCount)
            )
        }
    }
}
