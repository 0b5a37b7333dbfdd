/*
 * Holds the two icon lambdas used by FabBox's default items, both tinted
 * ColorPalette.onBackgroundDeep.
 */
package app.fab

import androidx.compose.runtime.Composable
import app.ui.theme.ColorPalette
import androidx.compose.ui.Modifier
import ui.icons.FileIcon
import ui.icons.PhotoCameraIcon

internal object FabBoxSingletons {
	val fabBoxLambda1: @Composable () -> Unit = {
		PhotoCameraIcon(ColorPalette.onBackgroundDeep, Modifier)
	}

	val fabBoxLambda2: @Composable () -> Unit = {
		FileIcon(ColorPalette.onBackgroundDeep, Modifier)
	}
}
