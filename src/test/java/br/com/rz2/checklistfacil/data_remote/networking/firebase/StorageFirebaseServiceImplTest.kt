package br.com.rz2.checklistfacil.data_remote.networking.firebase

import android.os.Looper
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A file the web asks back for a recovery event, sent to the event's folder in storage. */
@RunWith(RobolectricTestRunner::class)
class StorageFirebaseServiceImplTest {

    @Test
    fun aRecoveryFileNamedWithItsFolderIsStoredUnderItsOwnNameInTheEvaluationsFolder() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "photo.jpg").apply { writeText("jpeg") }
        val storage = FirebaseStorage.getInstance()
        val service = StorageFirebaseServiceImpl(storage)
        // The upload reports on the main thread, so it is awaited off it while the main looper runs.
        val pushed = Executors.newSingleThreadExecutor().submit<Boolean> {
            runBlocking { service.pushFileToStorage("301", "42", "chk/evaluation/42/file/photo.jpg", photo).first() }
        }
        val deadline = System.currentTimeMillis() + 30_000
        while (!pushed.isDone && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(pushed.get(1, TimeUnit.SECONDS))
        // The storage is made once per process, so its folder may be an earlier test's.
        val root = FirebaseStorage::class.java.getDeclaredField("root").apply { isAccessible = true }.get(storage) as File
        assertEquals("jpeg", File(root, "RecoveryEvents/301/recovery_files/42/photo.jpg").readText())
    }
}
