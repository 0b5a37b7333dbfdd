/*
 * Logs a failed action-file fetch with its throwable, then passes the worker's context to
 * SyncFilesToS3Worker.scheduleNextExecution; invoke takes the collector and error that a Flow
 * catch handler receives.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerActionFilesOnError(private val worker: SyncFilesToS3Worker) {

    suspend operator fun invoke(collector: FlowCollector<BulkExtensions>, throwable: Throwable) {
        Log.e("SyncFilesToS3Worker", "Failed to fetch action files to sync", throwable)
        SyncFilesToS3Worker.scheduleNextExecution(worker.context)
    }
}
