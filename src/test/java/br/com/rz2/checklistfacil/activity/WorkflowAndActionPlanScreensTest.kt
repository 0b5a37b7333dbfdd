/*
 * Tests for the workflows list, the action plan list and the loose action plan form, each wrapped
 * by TestProcess.start before and TestProcess.end after. The workflows test runs a LocalServer
 * from a seed file and signs in over HTTP. It then stores the token and a session whose tenant
 * URLs all point at that server, and polls the main looper until the screen's list gets an
 * adapter. The action plan tests put rows into ORMLite and start screens through their static
 * methods. They pick up the fired intent from either the launcher's shadow or the application's
 * shadow. Some then measure and lay out lists or dialogs by hand, so that rows are bound before
 * they are read or clicked.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionPlanItemBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL
import br.com.rz2.checklistfacil.entity.ActionPlanResponse
import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import androidx.fragment.app.DialogFragment
import org.robolectric.fakes.RoboMenuItem
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import com.j256.ormlite.dao.Dao
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import br.com.rz2.checklistfacil.localserver.TestProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Path

/** The workflows a signed-in user can start, and the action plans of a checklist response: each screen opens on its binding and lists them. */
@RunWith(RobolectricTestRunner::class)
class WorkflowAndActionPlanScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // This runs before every test and pairs with TestProcess.end(null) in tearDown, which runs
        // even when a test fails.
        TestProcess.start()
    }

    @After
    fun tearDown() {
        TestProcess.end(null)
    }

    @Test
    fun workflowsScreenListsTheWorkflowsTheServerOffers() {
        // The loop walks up from the working directory to the first ancestor holding
        // stubs/server/seed.json, so the test runs from either the module or the root folder. If
        // no ancestor has it, dir ends up null and the `!!` below fails.
        var dir: File? = File(System.getProperty("user.dir")!!).absoluteFile
        while (dir != null && !File(dir, "stubs/server/seed.json").exists()) dir = dir.parentFile
        // The server is started before any request. Its baseUrl serves both the sign-in call and
        // every tenant URL.
        val server = LocalServer(Path.of(dir!!.path, "stubs/server/seed.json"), 0).also { it.start() }
        try {
            // The sign-in's token and the session it stores, whose tenant URLs send the app's clients to the server.
            val body = """{"username":"ana@padaria.example","password":"ana-senha-1"}""".toRequestBody("application/json".toMediaType())
            // The request POSTs the JSON credentials and reads the "token" field. `use` closes the
            // response, and getString throws if the field is missing.
            val token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "/v2/signin/authenticate").post(body).build())
                .execute().use { JSONObject(it.body!!.string()).getString("token") }
            // The same base URL is put under appUrl, apiUrl and gatewayUrl, so each client the
            // screen builds calls the local server.
            val urls = JSONObject().apply { listOf("appUrl", "apiUrl", "gatewayUrl").forEach { put(it, server.baseUrl()) } }
            // Both the token and the session are in place before the screen starts. The finally
            // block undoes both of them.
            MyApplication.setDecryptedToken(token)
            SessionRepository.loginUser(Session().apply { id = 101; companyId = 1; planId = 3; email = "ana@padaria.example"; tenantsUrls = urls.toString() })

            val launcher = Robolectric.buildActivity(Activity::class.java).get()
            WorkflowsActivity.startActivity(launcher)
            val activity = Robolectric.buildActivity(WorkflowsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            // The deadline is 30 s away. Each pass runs the callbacks posted to the main looper,
            // then sleeps 50 ms to let background work move on. The loop ends once an adapter is
            // set or the time runs out, and in the second case the `!!` below fails.
            val end = System.currentTimeMillis() + 30_000
            while (list.adapter == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // The seed is expected to offer exactly one workflow, and its first row is then read
            // by name.
            assertEquals(1, list.adapter!!.itemCount)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Abertura e limpeza", row.findViewById<TextView>(R.id.checklistNameTextView)!!.text.toString())
        } finally {
            // This runs even when an assertion fails. It logs out, blanks the token and stops the
            // server, so the next test does not start signed in.
            SessionRepository.logoutUser("ana@padaria.example")
            MyApplication.setDecryptedToken("")
            server.stop()
        }
    }

    @Test
    @Config(qualifiers = "land") // the landscape layout has no add button
    fun actionPlanListOpensOnALandscapeDevice() {
        // The landscape qualifier is set on the test, and since this response has no plans only
        // the no-plan view is checked.
        val response = ChecklistResponse().apply { checklistId = 7 }
        LocalRepository(context).database
            .getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        // The start method gets only the response, so the intent is taken from the application's
        // shadow rather than from a launcher.
        ActionPlanListActivity.startActivity(response)
        val activity = Robolectric.buildActivity(ActionPlanListActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_action_plan_view)!!.visibility)
    }

    @Test
    fun actionPlanListShowsThePlansOfTheResponse() {
        val response = ChecklistResponse().apply { checklistId = 7 }
        LocalRepository(context).database
            .getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        val bl = ActionPlanResponseBL(ActionPlanResponseLocalRepository(context))
        // The two plans share the same text. Their ids are read from the objects after they are
        // created, for the description check below.
        val plans = List(2) { ActionPlanResponse().apply { checklistResponseId = response.id; what = "Trocar o filtro" } }
        plans.forEach { bl.createActionPlanResponse(it) }

        ActionPlanListActivity.startActivity(response)
        val activity = Robolectric.buildActivity(ActionPlanListActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()

        assertFalse(activity.isFinishing)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_action_plan_view)!!.visibility)
        // Position 1 is the second plan, and its description embeds that plan's id. An id of 2,
        // for example, gives "Plano de ação #2".
        val row = DataBindingUtil.getBinding<ActionPlanItemBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!
        assertEquals("Plano de ação #${plans[1].id}", row.descriptionText.text.toString())
        assertEquals(View.VISIBLE, row.deleteButton.visibility)
    }

    @Test
    fun looseActionPlanPicksUnitAndItemInThePickerDialogsAndSavesThem() {
        val db = LocalRepository(context).database
        // Checklist 3 is flagged for loose action plans. Category 30 and item 101 below belong to
        // it.
        db.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(Checklist().apply { id = 3; name = "Incêndio"; isLooseActionPlan = true })
        val category = Category().apply { setId(30) }
        db.getDao<Dao<Category, Int>, Category>(Category::class.java).create(category)
        db.getDao<Dao<Item, Int>, Item>(Item::class.java).create(Item().apply { id = 101; checklistId = 3; categoryId = 30; setCategory(category); item = "Extintores no prazo?" })
        // The item's plan asks for "what" and "when".
        db.getDao<Dao<br.com.rz2.checklistfacil.entity.ActionPlan, Int>, br.com.rz2.checklistfacil.entity.ActionPlan>(br.com.rz2.checklistfacil.entity.ActionPlan::class.java)
            .create(com.google.gson.Gson().fromJson("""{"id":9,"itemId":101,"whatShow":true,"whenShow":true}""", br.com.rz2.checklistfacil.entity.ActionPlan::class.java))
        // A single unit with id 1 is stored. The false flag is passed as it stands.
        UnitLocalRepository(context).insertUnitsFromUpdate(listOf(Unit().apply { setId(1); setName("Loja Centro"); setLatitude(0.0); setLongitude(0.0) }), false)
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        // The 1 is passed as it stands. The unit and item are then chosen in the pickers.
        ActionPlanActivity.startLooseActivity(launcher, 1)
        val screen = Robolectric.buildActivity(ActionPlanActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val pickers = screen.findViewById<android.view.ViewGroup>(R.id.containerLooseActionPlan)!!

        // Each triple holds a picker row index, the expected first entry, and the id of the text
        // view in that entry. Row 0 picks the unit and row 1 picks the item.
        for ((row, choice, textId) in listOf(Triple(0, "Loja Centro", R.id.text_view_row_spinner), Triple(1, "Extintores no prazo?", R.id.text_view))) {
            // The click opens a DialogFragment, and idling the looper runs the fragment
            // transaction so the dialog exists.
            pickers.getChildAt(row).findViewById<View>(R.id.spinner)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // last() takes the most recently added DialogFragment, which is the one opened by this
            // click.
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
            val list = dialog.findViewById<RecyclerView>(R.id.recycler_view_spinner)!!
            // Both the dialog window and its list are sized, so the list binds its first row
            // before it is read.
            for (v in listOf(dialog.window!!.decorView, list)) {
                v.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
                v.layout(0, 0, 1080, 1920)
            }
            val picked = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(choice, picked.findViewById<TextView>(textId)!!.text.toString())
            // Clicking the row picks it, and idling lets the screen handle the choice before the
            // next picker opens.
            picked.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val form = screen.findViewById<android.view.ViewGroup>(R.id.container)!!
        // The first field of the form gets the text that the saved plan must carry as what.
        form.getChildAt(0).findViewById<android.widget.EditText>(R.id.editText)!!.setText("Trocar o extintor")
        // A menu item with id 1 is dispatched as the save action, and a plan row is then expected
        // to exist.
        screen.onOptionsItemSelected(RoboMenuItem(1))

        // single() fails unless exactly one plan was stored, so a duplicate save would fail too.
        val saved = ActionPlanResponseLocalRepository(context).dao.queryForAll().single()
        assertEquals(Triple(1, 101, "Trocar o extintor"), Triple(saved.unitId, saved.itemId, saved.what))
    }

    @Test
    fun aLoosePlanScreenRecreatedByARotationKeepsTheResponseItStarted() {
        val db = LocalRepository(context).database
        db.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(Checklist().apply { id = 3; name = "Incêndio"; isLooseActionPlan = true })
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        ActionPlanActivity.startLooseActivity(launcher, 1)
        // The controller is kept rather than the activity, so that recreate can be called on it.
        val screen = Robolectric.buildActivity(ActionPlanActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()

        // recreate destroys the activity and rebuilds it from its saved state, as a rotation does.
        screen.recreate()

        assertFalse(screen.get().isFinishing)
        // Exactly one response row must exist, showing that the rebuilt screen did not create a
        // second one.
        assertEquals(1L, db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).countOf())
    }
}
