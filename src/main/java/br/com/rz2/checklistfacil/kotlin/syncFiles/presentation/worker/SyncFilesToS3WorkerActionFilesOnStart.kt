/*
 * Logs an info message when action-file fetching begins; invoke takes a FlowCollector, the shape
 * of a Flow onStart action, and emits nothing.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerActionFilesOnStart {
    suspend operator fun invoke(collector: FlowCollector<BulkExtensions>) {
        Log.i("SyncFilesToS3Worker", "Fetching action files to sync...")
    }
}
