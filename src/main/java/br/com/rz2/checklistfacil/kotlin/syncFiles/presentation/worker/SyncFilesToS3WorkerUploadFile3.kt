package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

/**
 * Logs a failed file and schedules the next worker execution.
 */
internal fun logUploadFailure(extension: BulkExtensions.Extension, worker: SyncFilesToS3Worker, e: Throwable) {
    Log.e("SyncFilesToS3Worker", "Failed to process file: ${extension.localFilePath}", e)
    // A failed file does not stop the caller; it only queues another run, so retries depend on
    // that later execution.
    SyncFilesToS3Worker.scheduleNextExecution(worker.context)
}
