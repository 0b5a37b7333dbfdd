/*
 * Bundles a labeled floating button's settings; the model overload of FabWithLabel reads label,
 * icon, onClick and testTag from it.
 */
package floatingactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

data class FabWithLabelUiModel(
    val label: String? = "Câmera",
    val icon: @Composable () -> Unit = defaultIcon(),
    val onClick: () -> Unit = {},
    val testTag: String = "FabWithLabel",
    val systemColor: Color = ColorPalette.onBackgroundDeep
)
