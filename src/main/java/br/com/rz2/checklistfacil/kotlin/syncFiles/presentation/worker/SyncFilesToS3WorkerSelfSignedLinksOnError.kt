/*
 * Handles a failed fetch of self-signed links by logging the throwable and passing the worker's
 * context to SyncFilesToS3Worker.scheduleNextExecution; its collector carries lists of
 * SelfSignedLink, not BulkExtensions.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerSelfSignedLinksOnError(private val worker: SyncFilesToS3Worker) {

    suspend operator fun invoke(collector: FlowCollector<List<SelfSignedLink>>, throwable: Throwable) {
        Log.e("SyncFilesToS3Worker", "Failed to fetch self-signed links", throwable)
        SyncFilesToS3Worker.scheduleNextExecution(worker.context)
    }
}
