/*
 * Forwards download completion and progress messages unchanged to the wrapped UpdateCallback.
 */
package batch

import br.com.rz2.checklistfacil.update.utils.UpdateCallback

/**
 * Adapter para o callback da atualização
 */
class UpdateCallbackAdapter(private val updateCallback: UpdateCallback) {

    fun notifyDownloadComplete(success: Boolean) {
        updateCallback.onDownloadComplete(success)
    }

    fun reportProgress(message: String) {
        updateCallback.onProgress(message)
    }

}
