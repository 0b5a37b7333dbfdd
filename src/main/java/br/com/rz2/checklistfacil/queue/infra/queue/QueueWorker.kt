package br.com.rz2.checklistfacil.queue.infra.queue

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoints
import entrypoint.QueueRepositoryEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import location3.ConnectivityChecker
import queuelist.QueueListInterface
import java.sql.SQLException
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

open class QueueWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * A missing "name" or "queue" input becomes an empty string, so the worker still runs under
     * that empty name.
     */
    private val workerName: String = workerParams.inputData.getString("name").orEmpty()
    private val queueName: String = workerParams.inputData.getString("queue").orEmpty()

    companion object Enqueuer {
        /**
         * Enqueue the worker to listen for new jobs
         */
        fun enqueue(queue: String, name: String, context: Context, workerClass: KClass<out QueueWorker>) {
            val inputData = Data.Builder()
                .putString("name", name)
                .putString("queue", queue)
                .build()

            val request = OneTimeWorkRequest.Builder(workerClass.java)
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()

            // The unique name uses only the worker name, not the queue. With KEEP, a second
            // request for the same name is dropped while the first is still pending or running.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "QueueWorker_$name",
                // Keep the existing worker if it is already running
                ExistingWorkPolicy.KEEP,
                request,
            )
        }
    }

    protected open val queueList: QueueListInterface by lazy {
        (EntryPoints.get(applicationContext, QueueRepositoryEntryPoint::class.java)).queueList()
    }

    override suspend fun doWork(): Result {
        // Must run before any isConnected call in waitForConnection.
        ConnectivityChecker.init(applicationContext)
        Log.i(
            this::class.simpleName,
            "Starting work for queue $queueName as $workerName",
        )
        listen()

        processQueue()

        scheduleListener()

        // Always succeeds, so the backoff criteria set in enqueue are never used.
        return Result.success()
    }

    /**
     * Schedule the worker again when the current queue still has jobs after listening has stopped
     * (e.g. after the 15 minute limit of [listen]).
     */
    private fun scheduleListener() {
        val queueEmpty = queueList.isEmpty(this.queueName, this.workerName)

        if (queueEmpty.not()) {
            enqueue(this.queueName, this.workerName, this.applicationContext, this::class)
        }
    }

    /**
     * Get the next job from the queue and run it. Remove the job from the queue after it has been
     * run.
     */
    protected open suspend fun runNextJob() {
        // A null result means the queue is empty, and nothing is run or removed.
        val job = queueList.nextJob(queueName, workerName)
            ?: return

        val startTime = System.currentTimeMillis()

        // A job is removed whether it succeeded or failed. A failure is handed to reportFailure
        // once and never retried, so it cannot block the jobs behind it.
        try {
            executeJob(job)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            reportFailure(job, t)
        }

        queueList.remove(job)

        val elapsed = System.currentTimeMillis() - startTime

        Log.i(
            this::class.simpleName,
            "Executed ${job::class.java.simpleName} (${job.id}) in $elapsed ms",
        )
    }

    /**
     * Run the job. Can be overriden in subclasses to change the behaviour.
     *
     * @param job The job to run
     */
    @Throws(SQLException::class)
    protected open suspend fun executeJob(job: QueueJob) {
        job.execute()
    }

    /**
     * Report a failure to the job. Can be overwritten in subclasses to change the behaviour.
     *
     * @param job The job that failed
     * @param e The throwable that caused the failure
     */
    protected open fun reportFailure(job: QueueJob, e: Throwable) {
        job.onFailure(e)
    }

    /**
     * Whether the jobs of this worker run without a connection, so it does not wait for one.
     */
    protected open fun isOffline(): Boolean {
        return false
    }

    /**
     * Runs after listening has stopped, before the worker is scheduled again. Does nothing here.
     */
    protected open suspend fun processQueue() {
    }

    /**
     * Check if the device is connected. Can be overriden in subclasses to change the behaviour.
     *
     * @return True if there is a connection
     */
    protected open fun isConnected(): Boolean {
        return ConnectivityChecker.isConnected()
    }

    /**
     * Wait for connectivity to be restored. Can be overriden in subclasses to change the behaviour.
     */
    protected open suspend fun waitForConnection() {
        if (isOffline()) return

        if (isConnected().not()) {
            Log.i(
                this::class.simpleName,
                "Waiting for connection for queue $queueName as $workerName",
            )
        }

        // Gives up after 15 minutes even if still offline. The next job then runs without a
        // connection.
        withTimeoutOrNull(15.minutes) {
            while (isConnected().not()) {
                delay(1.seconds)
            }
        }
    }

    /**
     * Wait for new jobs to be added to the queue. Can be overriden in subclasses to change the
     * behaviour.
     */
    protected open suspend fun waitForNewJobs() {
        val checker = queueList.isEmpty(queueName, workerName)

        if (checker) {
            Log.i(
                this::class.simpleName,
                "Waiting for new jobs for queue $queueName as $workerName",
            )
        }

        // Polls once per second for up to 14 minutes. Returning with the queue still empty lets
        // listen stop at its emptiness check.
        withTimeoutOrNull(14.minutes) {
            while (queueList.isEmpty(queueName, workerName)) {
                delay(1.seconds)
            }
        }
    }

    /**
     * Listens for jobs and runs them
     */
    private suspend fun listen() {
        // The 15 minute limit applies only to starting jobs. A job begun at minute 14 may finish
        // well past 15.
        val startTime = TimeSource.Monotonic.markNow()

        waitForConnection()
        // The first job runs before the time and emptiness checks. It finds nothing if the queue
        // is already empty.
        runNextJob()

        delay(1.seconds)

        waitForNewJobs()

        while (startTime.elapsedNow() < 15.minutes) {
            val nextQueueList = queueList

            // Stops once the queue stayed empty through waitForNewJobs. scheduleListener then also
            // finds it empty and does not enqueue again.
            if (nextQueueList.isEmpty(queueName, workerName)) {
                break
            }

            waitForConnection()
            runNextJob()

            delay(1.seconds)

            waitForNewJobs()
        }
    }
}
