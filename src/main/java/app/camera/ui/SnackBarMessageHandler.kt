/*
 * Shows a short snackbar with the text of the given string resource. The text is resolved through
 * the context at the moment the handler is invoked.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class SnackBarMessageHandler(val snackbarHostState: SnackbarHostState, val context: Context, val messageResId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message = context.getString(messageResId), duration = SnackbarDuration.Short)
    }
}
