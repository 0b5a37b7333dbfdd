/*
 * Robolectric tests of what an item's controls open: the voice-input dialog, the search screen
 * with its filter drawer, and the time picker behind a time field. Before each test the user
 * database for "7" is opened after closing any that is open, and it is closed again afterwards.
 * save() inserts rows into that database through ORMLite and returns them. The dialog's texts are
 * Compose content, read by walking each shown dialog's view tree to its Compose roots and
 * collecting the unmerged semantics text.
 */
package br.com.rz2.checklistfacil.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import br.com.rz2.checklistfacil.designsystem.inputs.VoiceInputEditText
import voiceinput.presentation.VoiceRecordingDialogHelper
import org.robolectric.shadows.ShadowDialog
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.businessLogic.ItemBL
import model.QuestionType
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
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

/** Screens an item's buttons open, started with the intent their caller builds. */
@RunWith(RobolectricTestRunner::class)
class ItemScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        // Closing first means a database left open by an earlier test is not carried into this
        // one.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * The DAO is looked up by the row's runtime class, so one helper stores any entity type and
     * returns the same object with its fields as created.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    @Test
    fun microphoneOfAVoiceFieldOpensTheRecordingDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // RECORD_AUDIO is granted before the click, so the microphone does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val field = VoiceInputEditText(activity)
        activity.setContentView(field)
        field.bindVoiceInput(VoiceRecordingDialogHelper(), 30) { }
        field.voiceIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        // getOrElseNullable yields null for nodes without Text, so those are skipped, and the
        // recursion over unmerged children reaches every text node.
        fun collect(n: SemanticsNode) {
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { texts += it.text }
            n.children.forEach { collect(it) }
        }
        fun walk(v: View) {
            // Compose content sits in a view that implements RootForTest, and every other view
            // group is searched through its children.
            if (v is RootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getShownDialogs().forEach { walk(it.window!!.decorView) }
        // The collected texts are the failure message, so a mismatch shows what the dialog did
        // contain.
        assertTrue(texts.toString(), texts.containsAll(listOf("Responder por voz", "Toque para gravar")))
    }

    @Test
    fun searchOpensFromTheChecklistWithItsFilterDrawer() {
        val checklist = save(Checklist().apply { id = 4 })
        val response = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 4 })
        val checklistScreen = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        SearchActivity.startActivity(checklistScreen, response, 4)
        // visible() attaches the window, so the drawer is laid out as it would be on screen.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(checklistScreen).nextStartedActivity).setup().visible().get()
        assertEquals(false, search.isFinishing)
        // The cast requires the content root to be the DrawerLayout.
        val drawer = search.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DrawerLayout
        // The filter drawer sits at GravityCompat.END and must be closed when the screen opens.
        assertEquals(false, drawer.isDrawerOpen(GravityCompat.END))
    }

    @Test
    fun aTwelveHourTimeWithSecondsAtNoonIsKeptWhenThePickerIsConfirmed() {
        val checklist = save(Checklist().apply { id = 4 })
        val response = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 4 })
        val checklistScreen = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        SearchActivity.startActivity(checklistScreen, response, 4)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(checklistScreen).nextStartedActivity).setup().get()
        // A time item with seconds: its scale and scaleOption decide the mask and picker that
        // processMask attaches to the field.
        val item = save(Item().apply { id = 7; checklistId = 4; scale = QuestionType.REGULAR_TIME.code; scaleOption = Item.TimeType.WITH_SECONDS.scaleOption })
        // 12:30:15 PM is the noon case, where a 12-hour hour of 12 with PM means 12 on a 24-hour
        // clock, while 12 AM means 0.
        val field = EditText(screen).apply { setText("12:30:15 PM") }
        ItemBL.processMask(item, field, null, null, null, null, response, screen)
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is confirmed with no change, so the field must still read 12:30:15 PM after
        // the round trip and not shift to AM or another hour.
        assertEquals("12:30:15 PM", field.text.toString())
    }
}
