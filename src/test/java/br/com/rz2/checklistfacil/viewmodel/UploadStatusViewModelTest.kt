package br.com.rz2.checklistfacil.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The main screen shows the upload banner from this view model: when the file upload worker
 * starts and reports its file count, the count is emitted once for that run.
 */
@RunWith(RobolectricTestRunner::class)
class UploadStatusViewModelTest {

    /** Stands in for the file upload worker: reports that the upload started with 3 files. */
    class StartingUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            setProgressAsync(workDataOf("sync_started" to 1, "sync_total" to 3)).get()
            release.await(10, TimeUnit.SECONDS)
            return Result.success()
        }
    }

    companion object {
        val release = CountDownLatch(1)
    }

    @Test
    fun emitsTheFileCountWhenAnUploadStarts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        WorkManager.initialize(
            context,
            Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setDefaultProcessName(context.packageName).build()
        )
        val totals = mutableListOf<Int>()
        UploadStatusViewModel().uploadStartsFlow(context).observeForever { totals.add(it) }

        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<StartingUploadWorker>().addTag("SyncFilesToS3Worker").build()
        )
        var tries = 0
        while (totals.isEmpty() && tries++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        release.countDown()

        assertEquals(listOf(3), totals)
    }
}
