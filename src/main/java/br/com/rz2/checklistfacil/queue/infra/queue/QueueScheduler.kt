/*
 * Periodic WorkManager job that starts the worker pool of every configured queue on each run.
 * After doing so it schedules itself again under the unique name "QueueScheduler". The
 * schedule(queueName, context) overload starts the pool of one named queue on its own.
 */
package br.com.rz2.checklistfacil.queue.infra.queue

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class QueueScheduler(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * The workers count sets how many workers each queue gets; "sync" with 2 gives sync_0 and
         * sync_1.
         */
        private val queues = listOf(
            QueueType("default", workers = 2, workerClass = OfflineQueueWorker::class),
            QueueType("sync", workers = 2),
            QueueType("action-plan-sync", workers = 1),
        )

        private fun scheduleWorkers(queueType: QueueType, context: Context) {
            (0 until queueType.workers).forEach { index ->
                QueueWorker.enqueue(
                    queue = queueType.name,
                    name = "${queueType.name}_$index",
                    context = context,
                    workerClass = queueType.workerClass
                )
            }
        }

        fun schedule(context: Context, delayNextIterationMinutes: Long) {

            // WorkManager's shortest periodic interval is 15 minutes, and the initial delay
            // postpones only the first run.
            val work = PeriodicWorkRequest.Builder(
                QueueScheduler::class.java,
                15, TimeUnit.MINUTES
            ).setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .setInitialDelay(delayNextIterationMinutes, TimeUnit.MINUTES)
                .addTag("QueueScheduler")
                .build()

            // With REPLACE, any work already scheduled as "QueueScheduler" gives way to this
            // request, so only one schedule remains.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "QueueScheduler",
                ExistingPeriodicWorkPolicy.REPLACE,
                work
            )
        }

        fun schedule(queueName: String, context: Context) {
            // When no queue has this name, find returns null and no workers are enqueued.
            val queue = queues.find { it.name == queueName }

            queue?.let {
                scheduleWorkers(it, context)
            }
        }

    }

    private val intervalMinutes = 5L

    override suspend fun doWork(): Result {
        Log.i("QueueScheduler", "Starting queues")

        queues.forEach { queue ->
            scheduleWorkers(queue, applicationContext)
        }

        // Sets the next pass to start five minutes from now instead of a full period after the
        // last one.
        schedule(applicationContext, intervalMinutes)

        return Result.success()
    }

}
