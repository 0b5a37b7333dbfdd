package app.fab

import app.ui.theme.ColorPalette
import androidx.compose.runtime.Composable
import ui.icons.actions.AttachIcon
import ui.icons.actions.ClearIcon

/**
 * Each lambda is built once, so every use shares one instance. Odd-numbered ones draw ClearIcon
 * and even-numbered ones AttachIcon, all tinted with ColorPalette.iconTint.
 */
internal object ExpandableFabSingletons {
	val expandableFabLambda1: @Composable () -> Unit = {
		ClearIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda2: @Composable () -> Unit = {
		AttachIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda3: @Composable () -> Unit = {
		ClearIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda4: @Composable () -> Unit = {
		AttachIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda5: @Composable () -> Unit = {
		ClearIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda6: @Composable () -> Unit = {
		AttachIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda7: @Composable () -> Unit = {
		ClearIcon(ColorPalette.iconTint)
	}

	val expandableFabLambda8: @Composable () -> Unit = {
		AttachIcon(ColorPalette.iconTint)
	}
}
