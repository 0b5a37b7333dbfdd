/*
 * Holds two fixed icon composables, an info icon and a delete icon, as stored lambdas so the same
 * instances can be reused wherever an icon slot is needed.
 */
package br.com.rz2.checklistfacil.bottomsheets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette

object ComposableSingletonsMultipleProductsBottomSheetKt {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            tint = ColorPalette.infoSurface,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = null,
            tint = ColorPalette.overlayLight,
        )
    }
}
