package br.com.rz2.checklistfacil.bottomsheets

import W0.a_2
import Y0.g_2
import Y0.i_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette

/**
 * Holds icon content as fixed lambdas so the same instances are reused on every recomposition
 * instead of being rebuilt.
 */
object ComposableSingletonsMultipleProductsBottomSheetKt {
    /**
     * Decorative icon with no content description, tinted with the info surface color.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = i_2.a(a_2.b_2.a),
            contentDescription = null,
            tint = ColorPalette.getInfoSurface(),
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Icon(
            imageVector = g_2.a(a_2.b_2.a),
            contentDescription = null,
            tint = ColorPalette.getOverlayLight(),
        )
    }
}
