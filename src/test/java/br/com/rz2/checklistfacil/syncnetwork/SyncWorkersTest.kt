/*
 * Runs three legacy upload workers directly, using WorkerParameters built from the initialised
 * WorkManager. doWork runs off the main thread while the test thread keeps idling the main looper.
 * The tests seed different cases: an action file whose local file was never written, an action
 * plan sent with no server reachable, and a stubbed task file repository injected by reflection
 * into SyncFilesToS3Worker. signIn and signOut set up the session and WorkManager, and reset
 * WorkManager's static instances afterwards.
 */
package br.com.rz2.checklistfacil.syncnetwork

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import br.com.rz2.checklistfacil.entity.ActionFile
import br.com.rz2.checklistfacil.entity.ActionPlanResponse
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncActionPlanWorker
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import br.com.rz2.checklistfacil.syncnetwork.workers.SyncFileWorker
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import br.com.rz2.checklistfacil.tasks.domain.usecase.ListTaskFileUseCase
import com.j256.ormlite.dao.Dao
import crypto.TokenEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The legacy sync's upload workers, each run as WorkManager runs it: doWork on a background thread. */
@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens the local repository again from the current application.
     */
    private val db get() = LocalRepository(context).database

    @Before
    fun signIn() {
        TestAndroidKeyStore.install()
        val token = TokenEncryptor(context).encrypt("token-301", "301")
        SessionRepository.loginUser(Session().apply { id = 301; email = "inspetor@example.com"; companyId = 12; this.token = token })
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun signOut() {
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        TestAndroidKeyStore.uninstall()
        // Clears both static WorkManagerImpl instances through reflection. Without this, the next
        // test's WorkManager.initialize would throw because an instance already exists.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * A response on checklist 7 with evaluation 1001. Creating it gives it the id that the
     * workers' input carries.
     */
    private fun response() = ChecklistResponse().apply { checklistId = 7; evaluationId = 1001 }
        .also { db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(it) }

    /**
     * Takes WorkManager's own executor, task executor, worker factory and work database, so it
     * needs signIn to have run first. The progress and foreground updaters are real ones backed by
     * that database.
     */
    private fun params(input: Data) = WorkManagerImpl.getInstance(context).let { wm ->
        WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, wm.configuration.executor,
            wm.workTaskExecutor, wm.configuration.workerFactory, WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
    }

    /** doWork on a worker thread while the main looper runs, as on a device. */
    private fun run(doWork: () -> ListenableWorker.Result): ListenableWorker.Result {
        // Submits doWork to its own single thread so the main looper stays free to be idled from
        // here.
        val result = Executors.newSingleThreadExecutor().submit<ListenableWorker.Result> { doWork() }
        val deadline = System.currentTimeMillis() + 60_000
        // Idles the main looper every 20 ms until doWork is done or 60 seconds pass, so work the
        // worker posts to the main thread can run.
        while (!result.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Waits at most one more second. It throws a TimeoutException if doWork is still running,
        // or an ExecutionException wrapping whatever doWork threw.
        return result.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun anActionFileWhosePictureIsGoneIsMarkedMissingAndTheWorkEnds() {
        val response = response()
        val files = db.getDao<Dao<ActionFile, Int>, ActionFile>(ActionFile::class.java)
        // The path is in the app's files directory but nothing is written there, so the file does
        // not exist.
        val file = ActionFile().apply { actionId = 5L; localFile = File(context.filesDir, "gone.jpg").path }.also { files.create(it) }
        // The input carries the response id and the action file id under the worker's own keys,
        // with the file id widened to Long.
        val input = Data.Builder().putInt(SyncFileWorker.KEY_CHECKLIST_RESPONSE_ID, response.id).putLong(SyncFileWorker.KEY_ACTION_FILE_ID, file.id.toLong()).build()
        val worker = SyncFileWorker(context, params(input))

        assertEquals(ListenableWorker.Result.success(), run { worker.doWork() })
        // Re-reads the row: the worker must have stored missingFile as true while still returning
        // success.
        assertTrue(files.queryForId(file.id).missingFile)
    }

    @Test
    fun anActionPlanTheServerCannotBeReachedForIsRetried() {
        val response = response()
        val plan = ActionPlanResponse().apply { checklistResponseId = response.id; what = "Trocar o extintor" }
            .also { db.getDao<Dao<ActionPlanResponse, Int>, ActionPlanResponse>(ActionPlanResponse::class.java).create(it) }
        val input = Data.Builder().putInt(SyncActionPlanWorker.KEY_ACTIONPLANRESPONSE_ID, plan.id).build()
        val worker = SyncActionPlanWorker(context, params(input))

        // With no reachable server, the worker must return retry rather than failure.
        assertEquals(ListenableWorker.Result.retry(), run { worker.doWork() })
    }

    @Test
    fun aTaskFileAsksForItsUploadLinkUnderItsNameWithoutTheExtension() {
        // Only getAllFilesToSync is stubbed. Every other member throws through error, so any other
        // call fails the test.
        val taskFiles = object : TaskFileRepository {
            override suspend fun saveFile(taskFile: TaskFileEntity) = error("unused")
            override fun getAllFilesByTaskId(taskId: Long) = error("unused")
            override fun getAllFilesToSync() = listOf(TaskFileEntity(id = 3, taskId = 1, createdDate = 0, path = "/files/door.jpg", fileName = "door.jpg", type = 1))
            override fun updateFile(taskFile: TaskFileEntity) = error("unused")
            override fun updateFile(taskFileId: Long, storedName: String, syncS3: Boolean) = error("unused")
            override suspend fun deleteFile(taskFileId: Long, deletedDate: Long) = error("unused")
        }
        val worker = SyncFilesToS3Worker(context, params(Data.EMPTY))
        // Replaces the private use case field with one over the stub. This must happen before
        // getTaskFilesToSync is invoked.
        SyncFilesToS3Worker::class.java.getDeclaredField("getTaskFileToSyncForS3UseCase").apply { isAccessible = true }.set(worker, ListTaskFileUseCase(taskFiles))
        val extensions = SyncFilesToS3Worker::class.java.getDeclaredMethod("getTaskFilesToSync").apply { isAccessible = true }.invoke(worker) as BulkExtensions

        // "door.jpg" is split at the dot into the name "door" and the extension "jpg".
        assertEquals(listOf("door" to "jpg"), extensions.extensions.map { it.filename to it.extension })
    }
}
