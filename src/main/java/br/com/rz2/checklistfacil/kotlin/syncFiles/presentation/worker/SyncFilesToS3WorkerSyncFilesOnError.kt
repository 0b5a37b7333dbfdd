package br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker

import android.util.Log
import androidx.work.ListenableWorker
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.model.SelfSignedLink
import kotlinx.coroutines.flow.FlowCollector

class SyncFilesToS3WorkerSyncFilesOnError {
    suspend operator fun invoke(collector: FlowCollector<List<SelfSignedLink>>, throwable: Throwable) {
        Log.e("SyncFilesToS3Worker", "Synchronization failed for normal files", throwable)
        // Unlike the fetch-stage handlers, this one does not call scheduleNextExecution; it calls
        // Result.failure().
        ListenableWorker.Result.failure()
    }
}
