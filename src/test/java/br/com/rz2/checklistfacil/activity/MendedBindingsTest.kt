/*
 * Robolectric tests that open three screens through their own static start methods and check what
 * each shows once it is created. The helper openStarted builds a bare Activity as a launcher and
 * lets the start lambda fire an intent from it. It then takes that intent from the launcher's
 * shadow and builds the target screen with it. The signature test calls its start method with no
 * launcher, so it reads the intent from the application's shadow instead. Tests write their rows
 * straight into the local ORMLite database before starting a screen, so the screen finds them when
 * it is created.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionBarFormBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.SignResponse
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens whose layout the mapper now binds as the binding they declare. */
@RunWith(RobolectricTestRunner::class)
class MendedBindingsTest {

    /**
     * A getter rather than a stored value, so each use fetches the application of the current
     * Robolectric run.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * If start launches nothing, nextStartedActivity is null, and the declared non-null Intent
     * type makes that assignment throw at once.
     */
    private fun <T : Activity> openStarted(type: Class<T>, start: (Activity) -> Unit): T {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        start(launcher)
        val intent: Intent = shadowOf(launcher).nextStartedActivity
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views exist before the caller looks them up.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun policyOpensOnItsBindingWithTheTermsTitle() {
        val activity = openStarted(PolicyActivity::class.java) { PolicyActivity.startActivity(it) }

        // The `!!` fails the test right here if the layout has no such title view.
        val title = activity.findViewById<TextView>(R.id.textView_dialog_title)!!
        assertEquals(context.getString(R.string.settings_terms), title.text.toString())
    }

    @Test
    fun signListOfAResponseShowsItsEmptyList() {
        val db = LocalRepository(context).database
        val checklist = Checklist().apply { setId(7) }
        // The checklist row is stored first so that the response's checklistId refers to a row
        // that exists.
        db.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(checklist)
        val response = ChecklistResponse().apply { id = 61; checklistId = checklist.id }
        db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)

        // No SignResponse rows are stored for this response, so the list is expected to be empty.
        // The trailing 0 is passed as it stands.
        val activity = openStarted(SignListActivity::class.java) { SignListActivity.startActivity(it, response.id, 0) }

        // A false isFinishing shows that the screen did not close itself while starting.
        assertFalse(activity.isFinishing)
        assertNotNull(activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view)!!.visibility)
    }

    @Test
    fun aSavedSignatureOpensWithItsNameAndJobAndBackWithoutChangesKeepsIt() {
        val db = LocalRepository(context).database
        // This response also carries its Checklist object, and the whole response is handed to the
        // start call below.
        val response = ChecklistResponse().apply { id = 62; checklistId = 7; checklist = Checklist().apply { setId(7) } }
        db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        val signs = db.getDao<Dao<SignResponse, Int>, SignResponse>(SignResponse::class.java)
        val sign = SignResponse().apply { setChecklistResponseId(response.id); setName("Ana Souza"); setJob("Gerente") }
        signs.create(sign)
        // The flag is written with commit, which is synchronous, before the screen is created. The
        // screen can therefore read it during creation.
        context.getSharedPreferences("ChecklistFacil", 0).edit().putBoolean("hasExtraItemSignature", true).commit()

        SignEditActivity.startActivity(sign.id, 0, response)
        val activity = Robolectric.buildActivity(SignEditActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()

        // The first child of the content view is the inflated root. getBinding returns the binding
        // attached to it, and the `!!` fails if that root was not bound as an
        // ActionBarFormBinding.
        val form = DataBindingUtil.getBinding<ActionBarFormBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("Ana Souza", form.editTextName.text.toString())
        assertEquals("Gerente", form.editTextJob.text.toString())
        // The test backs out without editing anything, then reads the row again to check that its
        // deleted flag is still false.
        activity.onBackPressed()
        assertFalse(signs.queryForId(sign.id).isDeleted)
    }
}
