/*
 * Runs the gateway sync for one checklist response as a job on the "sync" queue. If the response
 * still has media awaiting upload, it schedules the S3 upload worker instead of syncing. Otherwise
 * it delegates the whole sync to the repository. On failure, onFailure logs the error and passes
 * the checklist to ChecklistSyncService's fallback sync, along with its continue-on-web and
 * send-email flags.
 */
package br.com.rz2.checklistfacil.syncGateway.infra

import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker
import br.com.rz2.checklistfacil.queue.infra.queue.DefaultValueHelper
import br.com.rz2.checklistfacil.services.ChecklistSyncService
import br.com.rz2.checklistfacil.syncGateway.data.repository.remote.repository.SyncPayloadRepository
import br.com.rz2.checklistfacil.syncGateway.domain.di.SyncGatewayEntryPoint
import dagger.hilt.android.EntryPointAccessors
import logging.AppLogger

class SyncGatewayJob(
    private val checklistResponseId: Long
) : DefaultValueHelper() {

    override val id: String
        get() = checklistResponseId.toString()

    // The queue name is fixed; assignments are ignored.
    override var queueName: String
        get() = "sync"
        set(value) {}

    /**
     * The repository is resolved through the Hilt entry point on every call, so execute and
     * onFailure each obtain their own reference.
     */
    private fun getRepository(): SyncPayloadRepository {
        val appContext = MyApplication.getAppContext()
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            SyncGatewayEntryPoint::class.java
        )
        return entryPoint.syncPayloadRepository()
    }

    override suspend fun execute() {
        val repository = getRepository()
        val hasPendingMedias = repository.hasPendingMedias(checklistResponseId)

        if (!hasPendingMedias) {
            repository.sync(checklistResponseId)
        } else {
            Log.i(
                TAG,
                "Checklist $checklistResponseId has pending medias, scheduling upload worker"
            )
            val appContext = MyApplication.getAppContext()
            // No sync call is made on this path, and this job does not dispatch itself again.
            SyncFilesToS3Worker.scheduleNextExecution(appContext)
        }
    }

    override fun onFailure(e: Throwable) {
        AppLogger.e(
            queueName,
            "execution for the gateway payload sync failed",
            e
        )
        val repository = getRepository()
        val fallbackValues = repository.getChecklistValuesForFallback(checklistResponseId)
        // The id is narrowed to Int for this call, and SYNC_GATEWAY_FALLBACK tags the request with
        // the gateway fallback as its origin.
        ChecklistSyncService.syncChecklistFallback(
            checklistResponseId.toInt(),
            fallbackValues.isContinueOnWeb,
            fallbackValues.isSendEmail,
            ChecklistSyncService.SyncFrom.SYNC_GATEWAY_FALLBACK
        )
    }

    companion object {
        private const val TAG = "SyncGatewayJob"
    }
}
