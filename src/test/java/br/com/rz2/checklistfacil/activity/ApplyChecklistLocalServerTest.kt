package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.ui.binding.LoginFormBinding
import app.ui.binding.UnitItemBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ItemAdapter
import br.com.rz2.checklistfacil.kotlin.login.views.EnvironmentItemSelectedListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.kotlin.login.views.TestAndroidKeyStore
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner
import br.com.rz2.checklistfacil.utils.UserPreferences
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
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
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Path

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
        // The app's start-up provider sets WorkManager up on a device.
        androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // What a device holds: the sticky battery broadcast a new response records.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
        server = LocalServer(Path.of("../stubs/server/seed.json"), 8787)
        server.start()
        signInAndUpdate()
    }

    @After
    fun tearDown() {
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        server.stop()
        TestAndroidKeyStore.uninstall()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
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

    /** What the picker's own query lists for Loja Centro. */
    private fun checklistNamesOfLojaCentro() =
        ChecklistLocalRepository().getByUnitIdAndName(UnitLocalRepository().units.first { it.name == "Loja Centro" }.id, false, -1, "").map { it.name }

    /** The apply button's unit list (compose flag off) and the checklist list of the tapped unit. */
    private fun checklistsOfLojaCentro(): ChecklistListActivity {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnitListActivity.startActivity(launcher, false)
        val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        waitFor { rows(units, R.id.units_recycler_view).isNotEmpty() }
        val unitRows = rows(units, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!! }
        // The stored active units, by name (the list's order).
        assertEquals(UnitLocalRepository().units.map { it.name }.sorted(), unitRows.map { it.nameText.text.toString() })
        unitRows.first { it.nameText.text.toString() == "Loja Centro" }.nameText.performClick()
        val picker = Robolectric.buildActivity(ChecklistListActivity::class.java, shadowOf(units).nextStartedActivity).setup().get()
        waitFor { rows(picker, R.id.recyclerView).size == checklistNamesOfLojaCentro().size }
        return picker
    }

    @Test
    fun unitListShowsTheUnitsAndAUnitsChecklistsByName() {
        val picker = checklistsOfLojaCentro()

        val names = rows(picker, R.id.recyclerView).map { it.findViewById<TextView>(R.id.label)!!.text.toString() }
        assertTrue(names.containsAll(listOf("Abertura de loja", "Inspeção de segurança", "Limpeza diária")))
        assertEquals(checklistNamesOfLojaCentro().sorted(), names.sorted())

        // The Sienge purchase orders button (type 5, as MainActivity starts it) lists the Sienge units only.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnitListActivity.startActivityFromSienge(launcher, false, 5)
        val sienge = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        waitFor { rows(sienge, R.id.units_recycler_view).isNotEmpty() }
        assertEquals(listOf("Obra Jardim"), rows(sienge, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!!.nameText.text.toString() })
    }

    /** A row's tap on the picker opens the checklist; its first page's rows are laid out. */
    private fun openChecklist(name: String, firstItem: String): ChecklistActivity {
        val picker = checklistsOfLojaCentro()
        rows(picker, R.id.recyclerView).first { it.findViewById<TextView>(R.id.label)!!.text.toString() == name }.performClick()
        val checklist = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        waitFor { findItemRow(checklist.window.decorView, firstItem) != null }
        return checklist
    }

    private fun responseOf(checklist: ChecklistActivity) =
        ChecklistActivity::class.java.getDeclaredField("checklistResponse").apply { isAccessible = true }.get(checklist) as ChecklistResponse

    private fun itemRow(checklist: Activity, text: String) = findItemRow(checklist.window.decorView, text)!!

    /** The finish button of the areas drawer, then the conclusion screen it opens and that screen's finish button. */
    private fun finishOnTheConclusion(checklist: ChecklistActivity): ConclusionActivity {
        val binding = ChecklistActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(checklist)
        (binding.javaClass.getField("buttonAreasFinish").get(binding) as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val conclusion = Robolectric.buildActivity(ConclusionActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        conclusion.findViewById<View>(R.id.button_conclusion_finish)!!.performClick()
        waitFor { conclusion.isFinishing || conclusion.supportFragmentManager.fragments.any { it is AlertDialogCustom } }
        return conclusion
    }

    @Test
    fun aScaleAnswerTappedIsStoredAndShownChosenAndAnotherTapChangesIt() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        fun row() = itemRow(checklist, "Extintores")
        fun stored() = ItemResponseLocalRepository(app).getByItemIdAnd(101, responseOf(checklist).id).option

        row().findViewById<View>(R.id.da_o_otimo)!!.performClick()
        waitFor { stored() == 3 && row().findViewById<View>(R.id.da_o_otimo)!!.isSelected }
        row().findViewById<View>(R.id.da_o_ruim)!!.performClick()
        waitFor { stored() == 1 && row().findViewById<View>(R.id.da_o_ruim)!!.isSelected }
        assertFalse(row().findViewById<View>(R.id.da_o_otimo)!!.isSelected)
    }

    @Test
    fun numericDateAndListItemsAreAnsweredAndAnUnansweredRequiredItemStopsTheFinish() {
        val checklist = openChecklist("Limpeza diária", "Temperatura")
        val response = responseOf(checklist)
        fun stored(itemId: Int) = ItemResponseLocalRepository(app).getByItemIdAnd(itemId, response.id)

        // The required items are unanswered: the conclusion's finish goes back to the checklist.
        val blocked = finishOnTheConclusion(checklist)
        assertTrue(blocked.isFinishing)
        assertFalse(ChecklistResponseLocalRepository(app).getById(response.id).isCompleted)

        val number = itemRow(checklist, "Temperatura").findViewById<EditText>(R.id.inputText)!!
        number.requestFocus()
        number.setText("4,5")
        number.clearFocus()
        itemRow(checklist, "higienização").findViewById<EditText>(R.id.inputText)!!.performClick()
        val calendar = ShadowDialog.getLatestDialog() as DatePickerDialog
        calendar.updateDate(2026, 11, 10)
        calendar.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        itemRow(checklist, "Nível").findViewById<TextView>(R.id.textViewForSpinner)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = checklist.supportFragmentManager.fragments.filterIsInstance<AlertDialogSpinner>().single()
            .dialog!!.findViewById<RecyclerView>(R.id.recycler_view_spinner)!!
        options.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 800, 1200)
        assertEquals(3, options.adapter!!.itemCount)
        options.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("4,5", stored(201).response)
        assertEquals("2026-12-10", itemRow(checklist, "higienização").findViewById<EditText>(R.id.inputText)!!.text.toString())
        assertTrue(stored(202).response.isNotEmpty())
        assertEquals("Limpo", itemRow(checklist, "Nível").findViewById<TextView>(R.id.textViewForSpinner)!!.text.toString())
        assertEquals(listOf("Limpo"), ItemResponseOptionLocalRepository(app).findAllCheckedByItemResponseId(stored(203).id).map { it.text })
    }

    @Test
    fun theConclusionShowsItsCardsAndItsFinishCompletesTheResponse() {
        val checklist = openChecklist("Recebimento de mercadorias", "avaria")
        val response = responseOf(checklist)

        val conclusion = finishOnTheConclusion(checklist)
        assertEquals("Checklist: Recebimento de mercadorias", conclusion.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals("Adicionar assinaturas", conclusion.findViewById<TextView>(R.id.textView_signSubtitle)!!.text.toString())
        val confirm = conclusion.supportFragmentManager.fragments.filterIsInstance<AlertDialogCustom>().single().dialog as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(conclusion).peekNextStartedActivity() != null }

        assertTrue(ChecklistResponseLocalRepository(app).getById(response.id).isCompleted)
        // The main screen it opens syncs the completed checklists.
        assertEquals(MainActivity::class.java.name, shadowOf(conclusion).nextStartedActivity.component!!.className)
        assertTrue(UserPreferences.getShouldStartSyncAllChecklists())
    }

    @Test
    fun anItemsActionButtonCreatesAStoredActionAndItsTaskButtonOpensTheTaskForm() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        val response = responseOf(checklist)
        itemRow(checklist, "saídas").findViewById<View>(R.id.btnOptionAction)!!.performClick()
        val actionIntent = shadowOf(app).nextStartedActivity
        val form = Robolectric.buildActivity(br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity::class.java, actionIntent).setup().get()
        waitFor { node(form, "Input_TitleAddTextInput") != null }
        node(form, "Input_TitleAddTextInput")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Desobstruir a saída dos fundos"))
        node(form, "Check_TopBarActionIcon")!!.config[SemanticsActions.OnClick].action!!.invoke()
        fun stored() = br.com.rz2.checklistfacil.businessLogic.NewActionBL().getActionsFromItemResponse(response.id.toLong(), 102)
        waitFor { stored().isNotEmpty() }
        assertEquals("Desobstruir a saída dos fundos", stored().single().title)

        itemRow(checklist, "saídas").findViewById<View>(R.id.btnOptionTask)!!.performClick()
        val task = Robolectric.buildActivity(br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        waitFor { node(task, "Input_AddTextInput") != null }
    }

    /** The compose node with this test tag on the activity's screen. */
    private fun node(a: Activity, tag: String): SemanticsNode? =
        nodes(a).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    private fun nodes(a: Activity): List<SemanticsNode> {
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return all(a.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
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
