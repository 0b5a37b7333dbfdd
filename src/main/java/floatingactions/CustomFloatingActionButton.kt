package floatingactions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette

/**
 * Circular button that pads itself by 16dp and tags itself for UI tests, so callers should not add
 * the same padding again. Each screen needs its own testTag when several are shown together.
 */
@Composable
fun CustomFloatingActionButton(
    modifier: Modifier = Modifier,
    containerColor: Color = ColorPalette.onBackgroundDeep,
    icon: ImageVector = Icons.Filled.Add,
    onClick: () -> Unit = {},
    testTag: String = "Custom_Fab"
) {
    // The onClick lambda is wrapped, so the button always calls the onClick passed on this
    // composition.
    FloatingActionButton( // Floating action button with the given color and icon.
        onClick = { onClick() }, // This is the action to perform when the button is clicked.
        modifier = modifier.padding(16.dp).testTag(testTag), // This is the modifier to apply to the button.
        shape = CircleShape, // This is the shape of the button.
        containerColor = containerColor, // This is the color of the button.
        contentColor = Color.White, // This is the color of the icon.
        content = {
            Icon(icon, "Fab Icon")
        }
    )
}
