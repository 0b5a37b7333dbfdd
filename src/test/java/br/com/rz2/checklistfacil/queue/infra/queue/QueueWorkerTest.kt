/*
 * Runs a QueueWorker subclass with hand-built WorkerParameters and stops it while its job is still
 * running. It then checks that the job was neither failed nor removed from the queue. LongJob
 * signals once it starts and then suspends until cancelled. Jobs is an in-memory queue list that
 * holds that job. Worker counts down a latch when doWork ends. The test starts the work and waits
 * for the job to start, then stops the worker with a timeout reason and waits for doWork to finish
 * before it checks anything.
 */
package br.com.rz2.checklistfacil.queue.infra.queue

import android.content.Context
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.awaitCancellation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import queuelist.QueueListInterface
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The queue's worker as WorkManager runs and stops it. */
@RunWith(RobolectricTestRunner::class)
class QueueWorkerTest {

    private class LongJob : QueueJob() {
        val started = CountDownLatch(1)
        var failure: Throwable? = null
        override suspend fun execute() {
            started.countDown()
            // Suspends until its coroutine is cancelled, so the job can only end through the
            // worker being stopped.
            awaitCancellation()
        }
        override fun onFailure(e: Throwable) {
            failure = e
        }
    }

    private class Jobs(job: QueueJob) : QueueListInterface {
        val jobs = mutableListOf(job)
        override fun add(job: QueueJob) { jobs.add(job) }
        /**
         * Ignores queue and identifier and returns the first held job, so the same job comes back
         * until remove takes it out.
         */
        override fun nextJob(queue: String, identifier: String) = jobs.firstOrNull()
        override fun remove(job: QueueJob) { jobs.remove(job) }
        override fun isEmpty(queue: String, identifier: String) = jobs.isEmpty()
    }

    private class Worker(context: Context, params: WorkerParameters, override val queueList: QueueListInterface) :
        QueueWorker(context, params) {
        val ended = CountDownLatch(1)
        override fun isOffline() = true
        /**
         * The finally block counts the latch down whether super.doWork returns or throws on
         * cancellation, so the test can wait for the end in either case.
         */
        override suspend fun doWork(): Result = try { super.doWork() } finally { ended.countDown() }
    }

    @Test
    fun aJobRunningWhenWorkManagerStopsTheWorkerStaysInTheQueue() {
        val job = LongJob()
        val queue = Jobs(job)
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both the background and the task executor. The
        // progress and foreground updaters throw, because this test expects neither to be called.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        val worker = Worker(RuntimeEnvironment.getApplication(), params, queue)

        worker.startWork()
        assertTrue(job.started.await(10, TimeUnit.SECONDS))
        worker.stop(WorkInfo.STOP_REASON_TIMEOUT)
        assertTrue(worker.ended.await(10, TimeUnit.SECONDS))

        assertNull(job.failure)
        // The job is still the only entry and onFailure was never called, so stopping the worker
        // did not count as a job failure.
        assertEquals(listOf(job), queue.jobs)
    }
}
