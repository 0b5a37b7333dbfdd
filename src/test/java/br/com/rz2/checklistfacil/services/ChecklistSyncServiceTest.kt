/*
 * Starts ChecklistSyncService twice under Robolectric, once for each of two completed checklist
 * responses. A session is signed in and WorkManager is initialised, but no server can be reached.
 * The test pumps the main looper until the second response's notification has text or a minute
 * passes. It then checks that the first response was marked as a sync failure and that the
 * second's notification shows the in-sync string. signIn and signOut bracket every test with the
 * session, the test keystore and WorkManager.
 */
package br.com.rz2.checklistfacil.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import com.j256.ormlite.dao.Dao
import crypto.TokenEncryptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The legacy sync service's queue: the checklists the system starts it for, synchronized one after another. */
@RunWith(RobolectricTestRunner::class)
class ChecklistSyncServiceTest {

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the ChecklistResponse DAO again from the current database.
     */
    private val responses get() = LocalRepository(context).database.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java)

    @Before
    fun signIn() {
        // Uncaught exceptions on other threads are printed instead of going to the previous
        // default handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        TestAndroidKeyStore.install()
        val token = TokenEncryptor(context).encrypt("token-301", "301")
        SessionRepository.loginUser(Session().apply { id = 301; email = "inspetor@example.com"; companyId = 12; this.token = token })
        // WorkManager.initialize throws if an instance already exists. signOut therefore clears
        // WorkManagerImpl's static instances so the next test can initialise it again.
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun signOut() {
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        TestAndroidKeyStore.uninstall()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun aChecklistQueuedBehindOneWhoseDatabaseDumpCannotBeSentGetsItsTurn() {
        LocalRepository(context).database.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(Checklist().apply { id = 7; name = "Recebimento" })
        // Two completed responses on checklist 7 with evaluation ids 1001 and 1002. Creating them
        // gives each a database id for the intents.
        val (first, second) = List(2) { ChecklistResponse().apply { checklistId = 7; evaluationId = 1001 + it; isCompleted = true }.also { r -> responses.create(r) } }
        // The system starts the one service for each finished checklist, as MainSynchronizationWorker asks; the server cannot be reached.
        fun start(response: ChecklistResponse) = Intent(context, ChecklistSyncService::class.java)
            .putExtra(ChecklistSyncService.EXTRA_CHECKLIST_RESPONSE_ID, response.id)
            .putExtra(ChecklistSyncService.EXTRA_SYNC_FROM, ChecklistSyncService.SyncFrom.CONCLUSION)
        // create and then startCommand with start id 1. The next line sends the second intent to
        // the same running instance with start id 2, the way the system delivers a second start to
        // a live service.
        val service = Robolectric.buildService(ChecklistSyncService::class.java, start(first)).create().startCommand(0, 1)
        service.withIntent(start(second)).startCommand(0, 2)

        // The first gives up on its dump; the queue moves on and the second's notification says it is being synchronized.
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Text of the notification posted under the second response's id, or null while there is
        // none.
        fun secondsText() = notifications.getNotification(second.id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        val deadline = System.currentTimeMillis() + 60_000
        // Idles the main looper every 20 ms so posted work runs, giving up after 60 seconds.
        while (secondsText() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Re-reads the first response from the database to see the isSyncFail flag the service
        // stored.
        assertTrue(responses.queryForId(first.id).isSyncFail)
        assertEquals(context.getString(R.string.sync_checklist_in_sync_sync), secondsText())
        service.destroy()
    }
}
