package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable

/**
 * Holds composable lambdas as single shared instances so callers reuse one object instead of
 * allocating a new lambda each time.
 */
internal object ComposableSingletonsActionDeleteConfirmDialogKt {
	internal val `lambda-1`: @Composable () -> Unit = {
		// Dialog with every parameter left at its default value
		ActionDeleteConfirmDialog()
	}
}
