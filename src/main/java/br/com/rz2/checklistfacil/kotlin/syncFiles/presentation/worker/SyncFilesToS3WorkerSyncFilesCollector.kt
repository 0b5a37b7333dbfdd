/*
 * Acts as the FlowCollector for batches of self-signed links, forwarding each non-empty batch with
 * the BulkExtensions fixed at construction to the worker's processFiles.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerSyncFilesCollector<T>(
    private val worker: SyncFilesToS3Worker,
    private val filesBulkExtension: BulkExtensions
) : FlowCollector<List<SelfSignedLink>> {

    // Empty batches of links are skipped.
    override suspend fun emit(value: List<SelfSignedLink>) {
        if (value.isNotEmpty()) {
            // Because this runs inside emit, upstream waits until processing returns.
            worker.processFiles(filesBulkExtension, value)
        }
    }
}
