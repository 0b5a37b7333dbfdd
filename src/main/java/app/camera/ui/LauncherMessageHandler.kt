/*
 * Shows a long snackbar saying the file limit was reached. The message is formatted with the
 * selected file type and a limit of 10.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import br.com.rz2.checklistfacil.R

class LauncherMessageHandler(val snackbarHostState: SnackbarHostState, val context: Context, val selectedFileType: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, so the caller waits for that
        // long.
        snackbarHostState.showSnackbar(
            message = context.getString(
                R.string.limite_de_arquivos_atingido_limite,
                selectedFileType,
                10
            ), duration = SnackbarDuration.Long
        )
    }
}
