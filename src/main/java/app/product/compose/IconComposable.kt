package app.product.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Composable that draws one tinted icon; with a null content description, accessibility services
 * treat it as decorative.
 */
class IconComposable(private val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(imageVector = Y0.f_2.a(W0.a_2.b_2.a), contentDescription = null, tint = tint)
    }
}
