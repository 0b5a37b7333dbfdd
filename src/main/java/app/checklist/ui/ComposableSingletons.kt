/*
 * Keeps two composable lambdas as shared values created once: a check icon tinted with the light
 * overlay color, and a subtitle showing the on-web checklists string resource.
 */
package app.checklist.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.SubTitleText
import app.ui.theme.ColorPalette
import checklists.R

internal object ComposableSingletons {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val lambda1: @Composable (() -> Unit) = {
        Icon(Icons.Default.Check, contentDescription = null, tint = ColorPalette.overlayLight)
    }

    val lambda2: @Composable (() -> Unit) = {
        SubTitleText(
            text = stringResource(R.string.onWeb_checklists)
        )
    }
}
