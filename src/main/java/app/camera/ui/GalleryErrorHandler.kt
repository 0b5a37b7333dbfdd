/*
 * Turns an exception from gallery work into UI state. Each recognized exception type either sets
 * one shared MutableState flag, which the screen reads to show the matching state, or reports a
 * string resource through setupResult. Connection failures clear the file-loading error flag and
 * mark the screen offline. Dependent-item errors fill in the dialog text and then open the dialog.
 * Any other exception clears the loading flag and, when it has a message, is logged and reported
 * as a generic error.
 */
package app.camera.ui

import android.util.Log
import app.errors.ApiErrorException
import app.errors.DependentItemException
import app.errors.EmptyFileException
import app.errors.FileTooLargeException
import app.errors.StorageErrorException
import app.errors.SyncErrorException
import app.errors.UploadErrorException
import androidx.compose.runtime.MutableState
import java.net.ConnectException
import java.net.UnknownHostException
import br.com.rz2.checklistfacil.R

class GalleryErrorHandler(
    private val setupResult: (Int) -> Unit,
    private val isLoadingErrorFileState: MutableState<Boolean>,
    private val isOfflineState: MutableState<Boolean>,
    private val isCheckingChecklistTypeState: MutableState<Boolean>,
    private val isCancelledState: MutableState<Boolean>,
    private val isCompletedState: MutableState<Boolean>,
    private val isConfirmingState: MutableState<Boolean>,
    private val showDependentItemDeleteContent: MutableState<String>,
    private val showDependentItemDeleteDialogState: MutableState<Boolean>,
    private val isEmptyTableState: MutableState<Boolean>
) : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
        // The first branch that matches wins, and else catches every exception type not listed
        // above.
        when (exception) {
            is ConnectException -> {
                // Erro de conexão (servidor inacessível)
                isLoadingErrorFileState.value = false
                // Both connection exception types end in the same pair of state changes.
                isOfflineState.value = true
            }
            is UnknownHostException -> {
                // Erro de conexão (servidor inacessível)
                isLoadingErrorFileState.value = false
                isOfflineState.value = true
            }
            is StorageErrorException -> {
                isCheckingChecklistTypeState.value = true
            }
            is SyncErrorException -> {
                isCancelledState.value = true
            }
            is FileTooLargeException -> {
                // Size and empty-file errors report a message through setupResult rather than
                // setting a flag.
                setupResult(R.string.imagem_arquivo_muito_grande_limite_de_10mb)
            }
            is EmptyFileException -> {
                setupResult(R.string.o_arquivo_esta_vazio)
            }
            is UploadErrorException -> {
                isConfirmingState.value = true
            }
            is DependentItemException -> {
                // The item name is used when present; if it is null, the id is used instead, so an
                // id of 42 with no name gives "ID: 42".
                showDependentItemDeleteContent.value =
                    exception.dependentItemName ?: "ID: ${exception.dependentItemId}"
                // The text is written before the dialog flag, so the dialog opens with its content
                // already set.
                showDependentItemDeleteDialogState.value = true
            }
            is ApiErrorException -> {
                isEmptyTableState.value = true
            }
            else -> {
                isLoadingErrorFileState.value = false
                // localizedMessage can be null; in that case nothing is logged and no message is
                // shown, and only the loading flag has been cleared.
                val message = exception.localizedMessage
                if (message != null) {
                    Log.e("ImageRecognitionGalleryScreen", message)
                    setupResult(R.string.ocorreu_um_erro_inesperado_tente_novamente)
                }
            }
        }
    }
}
