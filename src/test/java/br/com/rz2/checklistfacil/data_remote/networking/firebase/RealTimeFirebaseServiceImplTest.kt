package br.com.rz2.checklistfacil.data_remote.networking.firebase

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
        runBlocking {
            launch(Dispatchers.Unconfined) { service.checkRecoveryFilesEvents("4701").collect {} }.cancel()
        }
        shadowOf(Looper.getMainLooper()).idle()

        database.getReference("RecoveryEvents/4701/recovery_files/f1").setValue(mapOf("realTimeDatabaseId" to "f1"))

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }
}
