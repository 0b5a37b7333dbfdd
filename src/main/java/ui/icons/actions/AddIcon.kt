/*
 * Material Add icon composable that carries a test tag for UI tests.
 */
package ui.icons.actions

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.theme.ColorPalette

/**
 * Tint defaults to ColorPalette.black, and the caller's modifier is kept with testTag appended to
 * it.
 */
@Composable
fun AddIcon(
	tint: Color = ColorPalette.black,
	modifier: Modifier = Modifier
) {
	// contentDescription and testTag both use the string AddIcon.
	Icon(
		imageVector = Icons.Filled.Add,
		contentDescription = "AddIcon",
		modifier = modifier.testTag("AddIcon"),
		tint = tint
	)
}
