package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoginFormBinding
import app.ui.binding.UnitItemBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ItemAdapter
import br.com.rz2.checklistfacil.kotlin.login.views.EnvironmentItemSelectedListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File
import java.nio.file.Files

/**
 * Applying a checklist as ana does on the local server: sign-in and the first update, then the unit
 * list that the apply button opens, a unit's checklists and the checklist's item rows.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyChecklistLocalServerTest {

    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        // What a device holds: the sticky battery broadcast a new response records.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
        // ana is an admin of a company with departments: her checklists are linked to her department.
        val seed = JsonParser.parseString(File("../stubs/server/seed.json").readText()).asJsonObject
        for (c in seed.getAsJsonArray("checklists")) c.asJsonObject.add("departments", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("name", "Loja") }) })
        val file = Files.createTempFile("apply-seed", ".json").apply { toFile().writeText(seed.toString()) }
        server = LocalServer(file, 8787)
        server.start()
        signInAndUpdate()
    }

    @After
    fun tearDown() {
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        server.stop()
        TestAndroidKeyStore.uninstall()
    }

    private fun signInAndUpdate() {
        ShadowBuild.setTags("release-keys")
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(login) as LoginFormBinding
        form.emailInput.setText("ana@padaria.example")
        form.submitButton.performClick()
        waitFor { form.passwordLayout.visibility == View.VISIBLE }
        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val update = Robolectric.buildActivity(NewUpdateDataActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        var result: Boolean? = null
        update.updateViewModel.updateLiveData.observeForever { result = it }
        waitFor(90) { result != null }
        assertEquals(true, result)
    }

    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The apply button's unit list (compose flag off) and the checklist list of the tapped unit. */
    private fun checklistsOfLojaCentro(): ChecklistListActivity {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnitListActivity.startActivity(launcher, false)
        val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        waitFor { rows(units, R.id.units_recycler_view).isNotEmpty() }
        val unitRows = rows(units, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!! }
        assertEquals(listOf("Loja Centro", "Loja Praia"), unitRows.map { it.nameText.text.toString() })
        unitRows[0].nameText.performClick()
        val picker = Robolectric.buildActivity(ChecklistListActivity::class.java, shadowOf(units).nextStartedActivity).setup().get()
        waitFor { rows(picker, R.id.recyclerView).size == 3 }
        return picker
    }

    @Test
    fun unitListShowsTheUnitsAndAUnitsChecklistsByName() {
        val picker = checklistsOfLojaCentro()

        val names = rows(picker, R.id.recyclerView).map { it.findViewById<TextView>(R.id.label)!!.text.toString() }
        assertEquals(listOf("Abertura de loja", "Inspeção de segurança", "Limpeza diária"), names.sorted())
    }

    @Test
    fun aScaleAnswerTappedIsStoredAndShownChosenAndAnotherTapChangesIt() {
        val picker = checklistsOfLojaCentro()
        rows(picker, R.id.recyclerView).first { it.findViewById<TextView>(R.id.label)!!.text.toString() == "Inspeção de segurança" }.performClick()
        val checklist = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        fun row(): View {
            var found: View? = null
            waitFor { found = findItemRow(checklist.window.decorView, "Extintores"); found != null }
            return found!!
        }
        val response = ChecklistActivity::class.java.getDeclaredField("checklistResponse").apply { isAccessible = true }.get(checklist)
        val responseId = (response as br.com.rz2.checklistfacil.entity.ChecklistResponse).id
        fun stored() = ItemResponseLocalRepository(app).getByItemIdAnd(101, responseId).option

        row().findViewById<View>(R.id.da_o_otimo)!!.performClick()
        waitFor { stored() == 3 && row().findViewById<View>(R.id.da_o_otimo)!!.isSelected }
        row().findViewById<View>(R.id.da_o_ruim)!!.performClick()
        waitFor { stored() == 1 && row().findViewById<View>(R.id.da_o_ruim)!!.isSelected }
        assertFalse(row().findViewById<View>(R.id.da_o_otimo)!!.isSelected)
    }

    private fun findItemRow(root: View, text: String): View? {
        if (root is RecyclerView && root.adapter is ItemAdapter) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 1080, 4000)
            return (0 until root.childCount).map { root.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txtItem)?.text?.contains(text) == true }
        }
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findItemRow(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
