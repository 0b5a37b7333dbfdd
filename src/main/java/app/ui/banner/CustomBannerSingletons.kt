/*
 * Holds composable lambdas as fields of an object, so each one is built once and callers reuse the
 * same instance. Three render nothing, three draw InfoIcon in different palette colors, and two
 * draw a close or clear icon.
 */
package app.ui.banner

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.icons2.InfoIcon
import app.ui.theme.ColorPalette

internal object CustomBannerSingletons {
    val lambda1: @Composable () -> Unit = {
    }
    val lambda2: @Composable () -> Unit = {
    }
    val lambda3: @Composable () -> Unit = {
    }
    val lambda4: @Composable () -> Unit = { InfoIcon(ColorPalette.primaryDeep) }
    /**
     * The close and clear icons pass a null contentDescription, so accessibility services treat
     * them as decorative and announce nothing.
     */
    val lambda5: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null, modifier = Modifier.clickable {}, tint = ColorPalette.primaryDeep) }
    val lambda6: @Composable () -> Unit = { Icon(Icons.Filled.Clear, contentDescription = null, modifier = Modifier.clickable {}, tint = ColorPalette.overlayLight) }
    val lambda7: @Composable () -> Unit = { InfoIcon(ColorPalette.infoSurface) }
    val lambda8: @Composable () -> Unit = { InfoIcon(ColorPalette.tertiary) }
}
