package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.rz2.checklistfacil.R
import components.linkText
import ui.icons.actions.AttachIcon
import app.ui.theme.ColorPalette

@Composable
fun AttachCounterLink(modifier: Modifier = Modifier, count: Int = 0, onClick: () -> Unit = {}) {
    // Zero or negative counts emit nothing, so callers can place this unconditionally; no empty
    // clickable row takes up layout space.
    if (count <= 0) return

    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AttachIcon(ColorPalette.getAccentBlue())
        // Count is passed twice: once to pick the plural form, once as the format argument shown
        // in the text.
        linkText(pluralStringResource(R.plurals.label_addon_photo, count, count))
    }
}

@Preview
@Composable
private fun AttachCounterLinkPreview() {
    AttachCounterLink(
        count = 1,
    )
}

/**
 * A count of 2 previews the plural form, while the count of 1 preview shows the singular.
 */
@Preview
@Composable
private fun AttachCounterLink2Preview() {
    AttachCounterLink(
        count = 2,
    )
}
