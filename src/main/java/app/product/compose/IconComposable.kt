/*
 * Wraps a tinted Material dropdown-arrow icon as a composable function object that fits any slot
 * expecting a no-argument composable.
 */
package app.product.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class IconComposable(private val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null contentDescription marks the arrow as decorative, so accessibility services skip
        // it.
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null, tint = tint)
    }
}
