/*
 * Declares a QueueWorker subclass, used for the default queue, whose isOffline override always
 * returns true.
 */
package br.com.rz2.checklistfacil.queue.infra.queue

import android.content.Context
import androidx.work.WorkerParameters

class OfflineQueueWorker(
    appContext: Context,
    workerParams: WorkerParameters
): QueueWorker(appContext, workerParams) {

    override fun isOffline(): Boolean {
        return true
    }

    override suspend fun processQueue() {

    }

}
