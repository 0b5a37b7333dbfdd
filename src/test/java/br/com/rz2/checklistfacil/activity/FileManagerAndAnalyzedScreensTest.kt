/*
 * Robolectric tests for the file manager and the analyzed-checklists screen, run with a signed-in
 * user. signIn encrypts a token through the test keystore, stores a session holding it and
 * initializes WorkManager. signOut logs that session out, removes the keystore and clears
 * WorkManager's static instances, so the next test's initialize call starts from none. Tests store
 * responses, item responses and files through ORMLite, build the screen from the intent its helper
 * records on the application, and then check the toolbar, the hosted fragment or the laid-out
 * grid.
 */
package br.com.rz2.checklistfacil.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.fragments.ListChecklistAnalyzedFragment
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import com.j256.ormlite.dao.Dao
import crypto.TokenEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The files of a checklist (from the conclusion) and the analyzed checklists (from the main screen), each on its layout's binding. */
@RunWith(RobolectricTestRunner::class)
class FileManagerAndAnalyzedScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    // Both screens are reached signed in: the session gives the company, the user's database and the
    // token, stored encrypted as sign-in stores it. WorkManager is set up as the app's start-up provider does.
    @Before
    fun signIn() {
        // The test keystore must be installed before TokenEncryptor runs, because the encryption
        // goes through it.
        TestAndroidKeyStore.install()
        val token = TokenEncryptor(context).encrypt("token-301", "301")
        SessionRepository.loginUser(Session().apply { id = 301; email = "inspetor@example.com"; companyId = 12; this.token = token })
        // WorkManager.initialize throws if an instance already exists, which is why signOut clears
        // the statics after every test.
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun signOut() {
        // Logs out the account of the current session, found by its email.
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        TestAndroidKeyStore.uninstall()
        // WorkManager keeps its instance in statics that outlive the test; the next test sets up its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            // Static fields are read and written with a null receiver, so this sets each instance
            // field to null.
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun conclusionFilesOpenWithTheTitleAndTheAttachMenu() {
        val response = ChecklistResponse().apply { id = 71; checklistId = 7 }
        // Stored with the explicit id 71 before the screen starts, so the response the intent
        // refers to exists in the database.
        LocalRepository(context).database
            .getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        // The helper starts from the application context, so the intent is read from the
        // application's shadow, not from an activity's.
        FileManagerActivity.startActivity(response, true)
        val intent: Intent = shadowOf(context).nextStartedActivity

        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        assertEquals(context.getString(R.string.title_files_attached), activity.supportActionBar!!.title)
        // The files fragment lists the response's files.
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter)
        // The menu button opens the attach menu: the camera button slides up above it.
        activity.findViewById<View>(R.id.delete_fab)!!.performClick()
        // idleFor advances the main looper's clock by one second, so the fab animation reaches its
        // end before translationY is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A negative translationY means the camera button has moved up from its resting place.
        assertTrue(activity.findViewById<View>(R.id.share_fab)!!.translationY < 0f)
    }

    @Test
    fun analyzedChecklistsHostTheirListUnderTheToolbar() {
        // MainActivity starts it with a plain intent, no extras.
        val intent = Intent(context, ChecklistAnalyzedActivity::class.java)

        val activity = Robolectric.buildActivity(ChecklistAnalyzedActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        // The bitwise and with DISPLAY_HOME_AS_UP checks only that the up arrow is on, whatever
        // other display flags are set.
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is ListChecklistAnalyzedFragment)
    }

    @Test
    fun itemFilesGridLaysOutTwoCapturedPhotos() {
        val db = LocalRepository(context).database
        val response = ChecklistResponse().apply { checklistId = 7 }
        db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        // response.id is the id ORMLite filled in on create, since none was set here.
        val itemResponse = ItemResponse().apply { itemId = 5; checklistResponseId = response.id }
        db.getDao<Dao<ItemResponse, Int>, ItemResponse>(ItemResponse::class.java).create(itemResponse)
        // Two small files are written to disk, and each is stored as an ItemResponseFile linked to
        // the item response both by object and by id.
        repeat(2) { n ->
            val photo = java.io.File(context.filesDir, "captura$n.jpg").apply { writeBytes(ByteArray(8)) }
            db.getDao<Dao<ItemResponseFile, Int>, ItemResponseFile>(ItemResponseFile::class.java).create(ItemResponseFile().apply {
                type = 2; localFile = photo.path; setItemResponse(itemResponse); setItemResponseId(itemResponse.id)
            })
        }
        // The first argument, 5, is the itemId that the item response holding the two files
        // carries.
        FileManagerActivity.startActivity(5, response, true)

        val activity = Robolectric.buildActivity(FileManagerActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()

        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A RecyclerView creates no item views until it is measured and laid out, so it is given
        // an exact 1080 by 1920 space here.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // childCount counts the laid-out item views, so 2 means each stored photo got a cell.
        assertEquals(2, grid.childCount)
    }
}
