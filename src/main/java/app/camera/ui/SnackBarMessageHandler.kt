package app.camera.ui

import Sk.CoroutineScope
import android.content.Context
import b1.SnackbarDuration
import b1.SnackbarHostState

/**
 * Shows a short snackbar for a string resource id; suspends until it goes away.
 */
class SnackBarMessageHandler(val snackbarHostState: SnackbarHostState, val context: Context, val messageResId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message = context.getString(messageResId), duration = SnackbarDuration.Short)
    }
}
