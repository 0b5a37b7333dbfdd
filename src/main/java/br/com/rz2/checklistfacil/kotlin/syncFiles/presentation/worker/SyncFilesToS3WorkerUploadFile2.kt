/*
 * Logs, at info level under the SyncFilesToS3Worker tag, the local path of the file being
 * uploaded.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

internal fun logUploadingFile(extension: BulkExtensions.Extension) {
    Log.i("SyncFilesToS3Worker", "Uploading file: ${extension.localFilePath}")
}
