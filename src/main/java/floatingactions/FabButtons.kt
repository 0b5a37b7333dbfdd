package floatingactions

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.ColorPalette
import ui.icons.PhotoCameraIcon

/**
 * Round button of the given size in the given color, showing icon; the expandable FAB's main
 * button.
 */
@Composable
fun CircularFab(
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.onBackgroundDeep,
    size: Dp,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(size),
        shape = CircleShape,
        containerColor = color,
        content = icon
    )
}

/**
 * The small round button beside a FAB label.
 */
@Composable
fun SmallFloatingActionButton(
    modifier: Modifier,
    containerColor: Color,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    androidx.compose.material3.SmallFloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        containerColor = containerColor,
        content = icon
    )
}

/**
 * The icon of the default "Câmera" item.
 */
fun defaultIcon(): @Composable () -> Unit = { PhotoCameraIcon(ColorPalette.onBackgroundDeep) }
