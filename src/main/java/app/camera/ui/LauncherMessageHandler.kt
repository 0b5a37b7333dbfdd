package app.camera.ui

import Sk.CoroutineScope
import android.content.Context
import b1.SnackbarDuration
import b1.SnackbarHostState
import za.R

/**
 * Shows the file-limit message with the count and a fixed limit of 10; the scope argument is
 * unused.
 */
class LauncherMessageHandler(val snackbarHostState: SnackbarHostState, val context: Context, val selectedFileType: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the long snackbar is dismissed or times out.
        snackbarHostState.showSnackbar(
            message = context.getString(
                R.string.limite_de_arquivos_atingido_limite,
                selectedFileType,
                10
            ), duration = SnackbarDuration.Long
        )
    }
}
