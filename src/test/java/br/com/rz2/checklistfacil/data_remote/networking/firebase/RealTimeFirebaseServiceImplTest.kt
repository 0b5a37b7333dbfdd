/*
 * Runs checkRecoveryFilesEvents, a flow per user id, over the FirebaseDatabase instance under
 * Robolectric. Collections are launched on Dispatchers.Unconfined so that they subscribe at once
 * inside runBlocking. The main looper is idled so that queued database callbacks run before the
 * collections are cancelled. The first test checks that a write after cancellation leaves nothing
 * queued on the main looper; the second checks that two collections on one service keep their
 * users' files apart.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import android.os.Looper
import app.cache.recovery.RecoveryFiles
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recovery files the web asks for, heard from a user's folder in the realtime database. */
@RunWith(RobolectricTestRunner::class)
class RealTimeFirebaseServiceImplTest {

    @Test
    fun aFileAddedAfterTheCollectionStoppedReachesNoListener() {
        val database = FirebaseDatabase.getInstance()
        val service = RealTimeFirebaseServiceImpl(database)
        // Launched and cancelled right away: the collection subscribes and is stopped before any
        // event can arrive.
        runBlocking {
            launch(Dispatchers.Unconfined) { service.checkRecoveryFilesEvents("4701").collect {} }.cancel()
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The write goes to the path of the user whose collection was stopped.
        database.getReference("RecoveryEvents/4701/recovery_files/f1").setValue(mapOf("realTimeDatabaseId" to "f1"))

        // An idle main looper means the write queued no listener callback.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun twoUsersCollectedOnOneServiceEachHearOnlyTheirOwnFiles() {
        val database = FirebaseDatabase.getInstance()
        database.getReference("RecoveryEvents/5001/recovery_files/a1").setValue(mapOf("realTimeDatabaseId" to "a1"))
        database.getReference("RecoveryEvents/5002/recovery_files/b1").setValue(mapOf("realTimeDatabaseId" to "b1"))
        val service = RealTimeFirebaseServiceImpl(database)
        // Overwritten on each emission, so it ends up holding the latest list seen for user 5001.
        var firstUsersFiles = listOf<RecoveryFiles>()
        runBlocking {
            val first = launch(Dispatchers.Unconfined) { service.checkRecoveryFilesEvents("5001").collect { firstUsersFiles = it } }
            val second = launch(Dispatchers.Unconfined) { service.checkRecoveryFilesEvents("5002").collect {} }
            shadowOf(Looper.getMainLooper()).idle()
            first.cancel()
            second.cancel()
        }

        // Only a1 reaches the first collector, even though user 5002's collection ran on the same
        // service at the same time.
        assertEquals(listOf("a1"), firstUsersFiles.map { it.realTimeDatabaseId })
    }
}
