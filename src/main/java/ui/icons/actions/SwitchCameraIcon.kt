/*
 * Draws the Material camera-switch icon in the given tint, ColorPalette.iconTint by default.
 */
package ui.icons.actions

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.theme.ColorPalette

/**
 * Material camera-switch icon, tinted like the take-picture icon beside it.
 */
@Composable
fun SwitchCameraIcon(
	tint: Color = ColorPalette.iconTint,
	modifier: Modifier = Modifier
) {
	// The content description and the test tag are both "SwitchCameraIcon", so tests can find the
	// icon by either one.
	Icon(
		imageVector = Icons.Filled.Cameraswitch,
		contentDescription = "SwitchCameraIcon",
		modifier = modifier.testTag("SwitchCameraIcon"),
		tint = tint
	)
}
