/*
 * Drives the whole app under Robolectric against a LocalServer seeded from a JSON file. Every test
 * starts by signing in and running the first data update. It then walks real activities,
 * fragments, dialogs and Compose semantics nodes the way a user would tap them, and asserts on the
 * local database and on what the server recorded. Private fields of screens and of the server are
 * read by reflection. Tests that finish a checklist hand the enqueued sync work to
 * runTheAppsWorkUntil and tear screens, services and work down with leave. The test's name
 * decides, through seed, which variant of the seed the server gets.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import app.ui.binding.ActionBarFormBinding
import app.imagerecognition.camera.ImageRecognitionCameraComposeViewModel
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
import br.com.rz2.checklistfacil.businessLogic.ActionPlanBL
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository
import br.com.rz2.checklistfacil.kotlin.login.views.EnvironmentItemSelectedListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.localserver.TestProcess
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
import localserver.LocalServer
import menu.model.MenuItem2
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
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class ApplyChecklistLocalServerTest {

    /**
     * Created in setUp from the seed chosen for the running test, listening on port 8787, and
     * handed to TestProcess.end in tearDown.
     */
    private lateinit var server: LocalServer
    private val app get() = RuntimeEnvironment.getApplication()

    @get:org.junit.Rule
    val testName = org.junit.rules.TestName()

    /**
     * The seed, plus for the survey test a satisfaction survey on Loja Centro (the seed holds none), for the new sync's test ana's config with it on,
     * for the AI credit check's test item 412 as an image-recognition item (show_image_pattern_recognition, what ChecklistActivity's check looks for).
     */
    private fun seed(): Path {
        val seed = Path.of("../stubs/server/seed.json")
        // The variant comes only from the method name. For example, a test named with the
        // "aSatisfactionSurvey" prefix gets checklist 90, so renaming a test can change the data
        // it runs against.
        val survey = testName.methodName.startsWith("aSatisfactionSurvey")
        // The task and edited-action tests: item 401, of the checklist they finish, takes actions and tasks as item 102 does.
        val tasks = testName.methodName.contains("TaskFromAnItem") || testName.methodName.startsWith("anEditedAction")
        val recognition = testName.methodName.contains("AiCreditCheck")
        // A name matching none of the four markers gets the seed file itself, unparsed and
        // unchanged.
        if (!survey && !tasks && !recognition && !testName.methodName.startsWith("theNewSync")) return seed
        val root = com.google.gson.JsonParser.parseString(seed.toFile().readText()).asJsonObject
        if (survey) {
            root.getAsJsonArray("checklists").add(com.google.gson.JsonParser.parseString(SURVEY))
            // Adds SURVEY to the checklists and links its id 90 to the unit named Loja Centro, so
            // that unit's picker lists it. first throws if the seed has no such unit.
            root.getAsJsonArray("units").map { it.asJsonObject }.first { it.get("name").asString == "Loja Centro" }.getAsJsonArray("checklists_ids").add(90)
        } else if (testName.methodName.startsWith("theNewSync")) {
            // Turns newSyncEnabled on in the config of the seed's first user. The else-if means a
            // survey test never gets this edit.
            root.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("config").addProperty("newSyncEnabled", true)
        }
        // Positional path: the fourth checklist, its first category, the twelfth item (index 11).
        // If the seed's order changes, the flag lands on a different item.
        if (recognition) root.getAsJsonArray("checklists")[3].asJsonObject.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("items")[11].asJsonObject
            .addProperty("show_image_pattern_recognition", true)
        // The same category's item at index 0 gets both flags, so its row shows the action and
        // task buttons.
        if (tasks) root.getAsJsonArray("checklists")[3].asJsonObject.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
            .apply { addProperty("has_action", true); addProperty("has_runrunit", true) }
        // The edited tree goes to a new temp file for each test, so the shared seed is never
        // rewritten; the file is deleted when the JVM exits.
        return java.io.File.createTempFile("survey-seed", ".json").apply { deleteOnExit(); writeText(root.toString()) }.toPath()
    }

    @Before
    fun setUp() {
        // Order matters. The process is started and WorkManager and the battery broadcast are in
        // place before the server starts, and the server is listening before signInAndUpdate talks
        // to it.
        TestProcess.start()
        // The app's start-up provider sets WorkManager up on a device.
        androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // What a device holds: the sticky battery broadcast a new response records.
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
        // The port is fixed at 8787; each test builds a new server on it from its own seed.
        server = LocalServer(seed(), 8787)
        server.start()
        // Every test body starts with a signed-in user and a finished first update; a failure here
        // fails the test before its body runs.
        signInAndUpdate()
    }

    @After
    fun tearDown() {
        TestProcess.end(server)
    }

    private fun signInAndUpdate() {
        ShadowBuild.setTags("release-keys")
        // The environment listener is called directly, as if a spinner had selected position 1
        // with id 1; no spinner view is involved.
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The form binding is a private field of LoginActivity, read by reflection.
        val form = LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(login) as LoginFormBinding
        form.emailInput.setText("ana@padaria.example")
        // The first submit sends only the e-mail. The password field appears afterwards, so the
        // test waits for its layout to be visible before typing into it.
        form.submitButton.performClick()
        waitFor { form.passwordLayout.visibility == View.VISIBLE }
        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        // A successful sign-in starts the next screen. peek leaves the intent in the queue so the
        // next line can take it.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        // The update screen is built from the intent that sign-in started. Its LiveData holds a
        // Boolean once the update ends, and the test expects true.
        val update = Robolectric.buildActivity(NewUpdateDataActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        var result: Boolean? = null
        update.updateViewModel.updateLiveData.observeForever { result = it }
        // Allows up to 90 seconds for the first update instead of the default 20.
        waitFor(90) { result != null }
        assertEquals(true, result)
    }

    /**
     * Polls every 50 ms, running every due main-looper task before each check, so results that
     * background threads post get a chance to run. With the default of 20 the deadline is 20,000
     * ms; past it, the test fails with "timed out".
     */
    private fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun rows(activity: Activity, id: Int): List<View> = rows(activity.findViewById<RecyclerView>(id)!!)

    /**
     * A RecyclerView in a test window may never have been laid out. Measuring it 1080 wide and at
     * most 4000 tall, then laying it out, binds as many rows as fit. Only those bound rows are
     * returned, not every adapter position.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** What the picker's own query lists for Loja Centro. */
    private fun checklistNamesOfLojaCentro() =
        ChecklistLocalRepository().getByUnitIdAndName(UnitLocalRepository().units.first { it.name == "Loja Centro" }.id, false, -1, "").map { it.name }

    /** The apply button's unit list (compose flag off) and the checklist list of the tapped unit. */
    private fun checklistsOfLojaCentro(): ChecklistListActivity {
        // A bare Activity serves as the caller, so its shadow records the intent that
        // startActivity builds.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnitListActivity.startActivity(launcher, false)
        val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        waitFor { rows(units, R.id.units_recycler_view).isNotEmpty() }
        // Each row's data binding is taken from its root view; !! fails the test if a row was not
        // inflated through data binding.
        val unitRows = rows(units, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!! }
        // The stored active units, by name (the list's order).
        assertEquals(UnitLocalRepository().units.map { it.name }.sorted(), unitRows.map { it.nameText.text.toString() })
        // Taps the name text of the matching row; first throws if no row shows Loja Centro.
        unitRows.first { it.nameText.text.toString() == "Loja Centro" }.nameText.performClick()
        val picker = Robolectric.buildActivity(ChecklistListActivity::class.java, shadowOf(units).nextStartedActivity).setup().get()
        // Waits until the laid-out row count equals what the repository query returns. This relies
        // on every one of the unit's checklists fitting in the 4000 px that rows lays out.
        waitFor { rows(picker, R.id.recyclerView).size == checklistNamesOfLojaCentro().size }
        return picker
    }

    @Test
    fun unitListShowsTheUnitsAndAUnitsChecklistsByName() {
        val picker = checklistsOfLojaCentro()

        val names = rows(picker, R.id.recyclerView).map { it.findViewById<TextView>(R.id.label)!!.text.toString() }
        assertTrue(names.containsAll(listOf("Abertura de loja", "Inspeção de segurança", "Limpeza diária")))
        // Comparing sorted lists checks the names and their count, not the order on screen.
        assertEquals(checklistNamesOfLojaCentro().sorted(), names.sorted())

        // The Sienge purchase orders button (type 5, as MainActivity starts it) lists the Sienge units only.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        UnitListActivity.startActivityFromSienge(launcher, false, 5)
        val sienge = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        waitFor { rows(sienge, R.id.units_recycler_view).isNotEmpty() }
        // The list comparison also fails if any unit other than Obra Jardim is shown.
        assertEquals(listOf("Obra Jardim"), rows(sienge, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!!.nameText.text.toString() })
    }

    @Test
    fun aNumberValidatedWithTheAiShowsItDivergentAndAnEmptyOneIsRefusedBeforeAnyRequest() {
        // The AI validation asks the server, so the connection is reported before the checklist
        // opens.
        connectedOnWifi()
        // The GrowthBook feature that gives a numeric AI item its validation (RecognitionImageInflateScaleService), on for ana.
        (growthbook.FeatureFlags::class.java.getDeclaredField("sdk").apply { isAccessible = true }.get(null) as com.sdk.growthbook.GrowthBookSDK)
            .setForcedFeatures(mapOf("feat_clf-28831_RI_validacao" to true))
        val checklist = openChecklist("Limpeza diária", "Temperatura")
        // row() looks the row up again each time, because scrolling or rebinding can move the item
        // to a different view from the one held before.
        fun row() = scrollTo(checklist, "sabonete")
        // Read once. The later size checks rely on the server adding to this same list object as
        // requests arrive.
        val asked = LocalServer::class.java.getDeclaredField("validatedAnswers").apply { isAccessible = true }.get(server) as List<*>
        row().findViewById<View>(R.id.btnValidateWithAi)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // textsOf wraps each visible text in brackets, so this matches the whole message exactly
        // as shown, not a fragment of it.
        assertTrue(StringBuilder().also { textsOf(checklist.window.decorView, it) }.contains("[Preencha a resposta antes de validar.]"))
        assertTrue(asked.isEmpty())
        row().findViewById<EditText>(R.id.inputText)!!.setText("12")
        row().findViewById<View>(R.id.btnValidateWithAi)!!.performClick()
        // The divergent button shows once the server's verdict for "12" has been handled.
        waitFor { row().findViewById<View>(R.id.btnAnswerDivergent)!!.isShown }
        assertTrue(row().findViewById<View>(R.id.tvAiValidationLabel)!!.isShown && !row().findViewById<View>(R.id.btnValidateWithAi)!!.isShown)
        // single() also proves that exactly one request reached the server, and that it carried
        // "12".
        assertEquals("12", (asked.single() as com.google.gson.JsonObject).get("answer").asString)
        // Attempts remain: another answer brings the button back, and it asks again.
        row().findViewById<EditText>(R.id.inputText)!!.setText("7")
        // A tap reaches only a shown and enabled button (performClick alone would skip that).
        row().findViewById<View>(R.id.btnValidateWithAi)!!.also { assertTrue(it.isShown && it.isEnabled) }.performClick()
        // The second tap produces a second entry; the assertion below reads its answer as "7".
        waitFor { asked.size == 2 }
        assertEquals("7", (asked[1] as com.google.gson.JsonObject).get("answer").asString)
    }

    /** A row's tap on the picker opens the checklist; its first page's rows are laid out. */
    private fun openChecklist(name: String, firstItem: String): ChecklistActivity {
        // Each call walks the unit list again and builds a new ChecklistActivity from the intent
        // that the tapped picker row starts.
        val picker = checklistsOfLojaCentro()
        rows(picker, R.id.recyclerView).first { it.findViewById<TextView>(R.id.label)!!.text.toString() == name }.performClick()
        val checklist = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        // firstItem is matched as a substring of an item text. Waiting for it shows the item list
        // is bound, not only that the activity was created.
        waitFor { findItemRow(checklist.window.decorView, firstItem) != null }
        return checklist
    }

    /**
     * The screen's private checklistResponse field, read by reflection; its id keys every
     * stored-answer lookup in these tests.
     */
    private fun responseOf(checklist: ChecklistActivity) =
        ChecklistActivity::class.java.getDeclaredField("checklistResponse").apply { isAccessible = true }.get(checklist) as ChecklistResponse

    /**
     * findItemRow returns null for a missing row; the !! turns that into an immediate failure at
     * the call site.
     */
    private fun itemRow(checklist: Activity, text: String) = findItemRow(checklist.window.decorView, text)!!

    /** The item's row brought to the top of the list, as the user scrolls to it: the list keeps it bound while it is answered. */
    private fun scrollTo(checklist: Activity, text: String): View {
        // Scrolls the row to offset 0 at the top of the list, then looks it up again, since the
        // scroll can rebind the item to a different view.
        val row = itemRow(checklist, text)
        val list = row.parent as RecyclerView
        (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(list.getChildAdapterPosition(row), 0)
        return itemRow(checklist, text)
    }

    /** A view of the screen's binding, by its field name. */
    private fun bound(activity: Activity, name: String): View {
        // Reads the activity's private binding field, then one of the binding's public view fields
        // by name. A renamed view id breaks this at run time, not at compile time.
        val binding = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity)
        return binding.javaClass.getField(name).get(binding) as View
    }

    /** The finish button of the areas drawer, then the conclusion screen it opens and that screen's finish button. */
    private fun finishOnTheConclusion(checklist: ChecklistActivity): ConclusionActivity {
        // The drawer's finish button starts the conclusion; the wait checks the class name of the
        // next queued intent before building it.
        bound(checklist, "buttonAreasFinish").performClick()
        waitFor { shadowOf(checklist).peekNextStartedActivity()?.component?.className == ConclusionActivity::class.java.name }
        val conclusion = Robolectric.buildActivity(ConclusionActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        conclusion.findViewById<View>(R.id.button_conclusion_finish)!!.performClick()
        // Either outcome ends the wait. The conclusion finishing is how the tests read a refused
        // finish that goes back to the checklist; the confirm dialog appearing is how they read an
        // allowed one.
        waitFor { conclusion.isFinishing || conclusion.supportFragmentManager.fragments.any { it is AlertDialogCustom } }
        return conclusion
    }

    @Test
    fun aScaleAnswerTappedIsStoredAndShownChosenAndAnotherTapChangesIt() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        fun row() = itemRow(checklist, "Extintores")
        // An item response keeps a single option: the first tap stores 3 for Ótimo, and the second
        // replaces it with 1 for Ruim.
        fun stored() = ItemResponseLocalRepository(app).getByItemIdAnd(101, responseOf(checklist).id).option

        row().findViewById<View>(R.id.da_o_otimo)!!.performClick()
        waitFor { stored() == 3 && row().findViewById<View>(R.id.da_o_otimo)!!.isSelected }
        row().findViewById<View>(R.id.da_o_ruim)!!.performClick()
        waitFor { stored() == 1 && row().findViewById<View>(R.id.da_o_ruim)!!.isSelected }
        // Selecting Ruim clears Ótimo's selection, so only one scale button is selected at a time.
        assertFalse(row().findViewById<View>(R.id.da_o_otimo)!!.isSelected)
    }

    @Test
    fun anAreaIsAnsweredWithOneAnswerThroughItsHeadersMoreButtonAndTheDialogsOptionAndApply() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        // Items 101 and 102 make up the area. Both hold option 0 until the area's answer is
        // applied to them.
        fun stored() = listOf(101, 102).map { ItemResponseLocalRepository(app).getByItemIdAnd(it, responseOf(checklist).id).option }
        // The area sheet and its dialog are child fragments of the screen's fragments, so the
        // search goes one level down.
        fun shown() = checklist.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        // Cancelar, then Aplicar: the row holding them shows only once an option is picked.
        for ((button, expected) in listOf(R.id.btnCancel to listOf(0, 0), R.id.btnApply to listOf(3, 3))) {
            // The button must be on screen before the click, which performClick alone would not
            // check.
            itemRow(checklist, "Extintores").findViewById<View>(R.id.imgMoreActionArea)!!.also { assertTrue(it.isShown) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The area's sheet: "Escala geral da área" opens the dialog.
            val sheet = shown().filterIsInstance<br.com.rz2.checklistfacil.bottomsheets.AreaBottomSheet>().single().requireView()
            sheet.findViewById<View>(R.id.row)!!.also { assertTrue(it.isShown) }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = shown().filterIsInstance<br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog>().single()
            // The dialog's view has no window size in the test, so it is measured 800 wide and
            // laid out at its measured height before any button can be tapped.
            val root = dialog.requireView().apply { measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST)); layout(0, 0, 800, measuredHeight) }
            fun texts() = StringBuilder().also { textsOf(root, it) }.toString()
            assertEquals("[N/A][Ruim][Regular][Ótimo]", texts())
            // A height above 0 shows the laid-out button really takes room on screen, not only
            // that it exists in the tree.
            root.findViewById<View>(R.id.btnScaleGood)!!.also { assertTrue(it.height > 0) }.performClick()
            assertEquals("[N/A][Ruim][Regular][Ótimo][Cancelar][Aplicar]", texts())
            root.findViewById<View>(button)!!.performClick()
            // Following the loop's pairs, Cancelar leaves both items at 0 and Aplicar stores 3 on
            // both; either way the dialog must be removed.
            waitFor { stored() == expected && !dialog.isAdded }
        }
    }

    @Test
    fun theFirstRowShowsItsAreaAndItemRowsShowTheirNamesBesideTheAiTagAndTheAiCreditCheckKeepsASecondSignIn() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val first = itemRow(checklist, "Mercadoria")
        // Adapter position 0: the checklist's first row also carries its area's title.
        assertEquals(0, (first.parent as RecyclerView).getChildAdapterPosition(first))
        assertEquals("Recebimento", first.findViewById<TextView>(R.id.textViewCategoryTitle)!!.text.toString())
        // Item 412 answers with AI: its text shares the row with the AI tag (it had no width there).
        for (row in listOf(first, itemRow(checklist, "foto do palete"))) {
            val name = row.findViewById<TextView>(R.id.txtItem)!!
            // Beside the AI tag, the item text must be shown, have some width and use at most two
            // lines. The message argument prints the text when the check fails.
            assertTrue(name.text.toString(), name.isShown && name.width > 0 && name.lineCount <= 2)
        }
        // The AI item's credit check: the server's answer (85 of 100 credits used) shows the credits dialog.
        fun credits() = ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && nodes(d.window!!.decorView).any { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Restam 15 respostas gratuitas com IA." } } }
        // credits() matches the latest dialog only while it shows and holds a Compose text with
        // the 15 answers left, that is 100 credits minus 85 used.
        waitFor { credits() != null }
        // The dialog object is kept, so the second session's dialog can be told apart from it by
        // identity.
        val shown = credits()
        // Back from the checklist, More > Sair; the server records the sign-out. Then ana signs in again in this process.
        checklist.finish()
        // MainActivity is built with no intent, as the screen the user lands on after leaving the
        // checklist.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as androidx.navigation.fragment.NavHostFragment
        host.navController.navigate(R.id.navigation_more)
        shadowOf(Looper.getMainLooper()).idle()
        val more = host.childFragmentManager.fragments.filterIsInstance<br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment>().single()
        // The More screen's view model is held in the backing field of its lazy property; reading
        // value gives the same instance the fragment uses.
        val menu = (more.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(more) as Lazy<*>).value as app.moreMenu.MoreMenuViewModel
        waitFor { menu.actionsFlow.value is app.menu.MoreMenuState.Success }
        // Draining the queue here means the wait below sees only what the sign-out starts.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        menu.onMenuItemSelected(MenuItem2.EXIT)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Reads one of the server's private maps by field name, live at each call.
        fun recorded(name: String) = LocalServer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server) as Map<*, *>
        // The sign-out ends on LoginActivity, so the wait drains started intents until one names
        // it.
        waitFor { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name } }
        waitFor { recorded("signOuts").isNotEmpty() }
        // Signs in again in the same process, so the first session's local state is still present.
        signInAndUpdate()
        // The second session's check asks with its token: the dialog shows again, ana stays signed in.
        openChecklist("Recebimento de mercadorias", "Mercadoria")
        // A dialog object different from the one kept earlier shows that the second session ran
        // its own check.
        waitFor { credits().let { it != null && it !== shown } }
        // The server keys the AI-usage token it received by user 101. It must equal the token the
        // app now holds, which is the second session's token.
        assertEquals(br.com.rz2.checklistfacil.application.MyApplication.getDecryptedToken(), recorded("aiUsageTokens")[101L])
        assertTrue(br.com.rz2.checklistfacil.session.SessionRepository.getActiveSession().isLogged)
    }

    @Test
    fun theAiCreditCheckSaysThereAreNoCreditsOnlyOnceTheyAreUsedUp() {
        val noCredits = app.getString(R.string.text_modal_no_credits_message)
        // Counts every dialog shown so far whose long message is the no-credits text, so a message
        // shown twice would count 2.
        fun said() = ShadowDialog.getShownDialogs().count { it.findViewById<TextView>(R.id.textDialogLongMessage)?.text?.toString() == noCredits }
        // The static flag is set while a limit check is in flight. Waiting for it to be false
        // means the check has ended, whether or not it showed anything.
        val checking = br.com.rz2.checklistfacil.utils.AILimitChecker::class.java.getDeclaredField("isCheckingLimit").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean
        // 85 of 100 credits used: the credits dialog; its Entendi posts the alert.
        val first = openChecklist("Recebimento de mercadorias", "Mercadoria")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && !checking.get() }
        // The button is found by its test tag in the dialog's Compose tree and clicked through its
        // semantics action, as a tap would.
        nodes(ShadowDialog.getLatestDialog().window!!.decorView).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "ai_credits_dialog_button" }
            .config[SemanticsActions.OnClick].action!!()
        val alerts = LocalServer::class.java.getDeclaredField("aiAlerts").apply { isAccessible = true }.get(server) as Map<*, *>
        // The map fills once the alert reaches the server.
        waitFor { alerts.isNotEmpty() }
        first.finish()
        // Credits left and no alert due: nothing is said.
        val second = openChecklist("Recebimento de mercadorias", "Mercadoria")
        waitFor { !checking.get() }
        // Zero dialogs so far carry the no-credits text, so neither earlier opening said it.
        assertEquals(0, said())
        second.finish()
        // All 100 used: the no-credits message.
        (LocalServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as com.google.gson.JsonObject)
            .getAsJsonObject("company").getAsJsonObject("ai_usage").addProperty("used_credits", 100)
        // The server's seed object is changed in place, so the next check reads 100 of 100 credits
        // used.
        openChecklist("Recebimento de mercadorias", "Mercadoria")
        // Exactly one: the two earlier openings added none.
        waitFor { said() == 1 }
    }

    @Test
    fun aChecklistClosedBeforeItsAiCreditCheckAnswersLeavesTheNextOpeningToCheckAgain() {
        fun credits() = ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && nodes(d.window!!.decorView).any { n ->
            n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Restam 15 respostas gratuitas com IA." } } }
        // Opened and closed at once, while its check still waits for the server.
        val picker = checklistsOfLojaCentro()
        rows(picker, R.id.recyclerView).first { it.findViewById<TextView>(R.id.label)!!.text.toString() == "Recebimento de mercadorias" }.performClick()
        // The lifecycle is driven by hand from create through destroy, without setup's visible
        // step, before the check's reply can arrive.
        Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).create().start().resume().pause().stop().destroy()
        openChecklist("Recebimento de mercadorias", "Mercadoria")
        waitFor { credits() != null }
    }

    @Test
    fun aYesNoTapShowsItsChoiceAndTheDependentItemAppearsAndDisappearsWithIt() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        fun row() = itemRow(checklist, "Mercadoria")
        fun stored() = ItemResponseLocalRepository(app).getByItemIdAnd(401, responseOf(checklist).id).option
        // The == true also covers a missing row, so an item not in the list counts as hidden.
        fun dependentShown() = findItemRow(checklist.window.decorView, "avaria")?.isShown == true
        assertFalse(dependentShown())

        // "No" (option 1) is the answer item 402 depends on.
        row().findViewById<View>(R.id.da_n_o)!!.performClick()
        waitFor { stored() == 1 && row().findViewById<View>(R.id.da_n_o)!!.isSelected && dependentShown() }
        // The checklist fills by voice: the dependent text item's microphone opens the recording screen over the checklist.
        findItemRow(checklist.window.decorView, "avaria")!!.findViewById<View>(R.id.voice_to_text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val content = checklist.findViewById<android.view.ViewGroup>(android.R.id.content)!!
        // The recording screen is a ComposeView added to the activity's content frame, not a new
        // activity, so the test looks among the content's children.
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is androidx.compose.ui.platform.ComposeView })
        row().findViewById<View>(R.id.da_s_i)!!.performClick()
        // Yes stores 3 and hides the dependent item again.
        waitFor { stored() == 3 && row().findViewById<View>(R.id.da_s_i)!!.isSelected && !dependentShown() }
        assertFalse(row().findViewById<View>(R.id.da_n_o)!!.isSelected)
    }

    @Test
    fun aRecordingOnTheVoiceFieldEndsWithTheServersTranscriptionInTheField() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        connectedOnWifi()
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        itemRow(checklist, "Mercadoria").findViewById<View>(R.id.da_n_o)!!.performClick()
        waitFor { findItemRow(checklist.window.decorView, "avaria")?.isShown == true }
        itemRow(checklist, "avaria").findViewById<View>(R.id.voice_to_text)!!.also { assertTrue(it.isShown && it.width > 0) }.performClick()
        // The microphone allowed and the device online, the dialog records at once; the host's microphone fills the file the recorder was told to write.
        fun button(last: (SemanticsNode) -> Boolean) = nodes(ShadowDialog.getLatestDialog().window!!.decorView).lastOrNull { it.config.contains(SemanticsActions.OnClick) && last(it) }
        // lastOrNull picks the last clickable node in depth-first order. With { true } that is the
        // dialog's last button.
        fun click(last: (SemanticsNode) -> Boolean) = button(last)!!.config[SemanticsActions.OnClick].action!!()
        // Finds the recorder's view model among the activity's ViewModelStore entries; single()
        // fails if there are none or two.
        val recorder = { checklist.viewModelStore.keys().map { checklist.viewModelStore[it] }.filterIsInstance<voiceinput.presentation.VoiceRecordingViewModel>().single().state.value }
        waitFor { recorder().audioFile != null }
        // 2048 bytes are written; the transcription the field must show below reports exactly this
        // size.
        recorder().audioFile!!.writeBytes(ByteArray(2048) { it.toByte() })
        // Stop (the dialog's last button); the transcription comes while the dialog's progress turns, whose frames never let the looper idle: one task at a time.
        click { true }
        val end = System.currentTimeMillis() + 20_000
        // runOneTask runs one queued task per turn, so the loop moves forward without idle(),
        // which the turning progress would never let finish. It stops at RESULT or after 20
        // seconds.
        while (recorder().stage != voiceinput.presentation.RecordingStage.RESULT && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).runOneTask()
        // A failed one shows the app's error over the turning progress: its last button (try again) stops it, so that the test ends.
        if (recorder().stage != voiceinput.presentation.RecordingStage.RESULT) click { true }
        assertEquals(voiceinput.presentation.RecordingStage.RESULT, recorder().stage)
        // Enviar, once shown, puts the transcription into the field.
        val send = { n: SemanticsNode -> n.children.any { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == app.getString(R.string.send).uppercase() } == true } }
        waitFor { button(send) != null }
        click(send)
        val text = "Áudio de 2048 bytes recebido; este servidor não transcreve a fala."
        waitFor { itemRow(checklist, "avaria").findViewById<EditText>(R.id.edittext)!!.text.toString() == text }
        // Item 402 stores the same transcription that the field shows.
        assertEquals(text, ItemResponseLocalRepository(app).getByItemIdAnd(402, responseOf(checklist).id).response)
    }

    @Test
    fun anItemsCommentIsWrittenOnItsCommentScreen() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        itemRow(checklist, "Extintores").findViewById<View>(R.id.da_o_otimo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        itemRow(checklist, "Extintores").findViewById<View>(R.id.btnOptionComment)!!.performClick()
        // The comment screen is built from the intent the checklist started.
        val comment = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        (bound(comment, "inputField") as EditText).setText("Um extintor vence em janeiro")
        bound(comment, "saveButton").performClick()
        // The comment is read right after the save with no wait, so it is stored by the time the
        // screen finishes.
        assertTrue(comment.isFinishing)
        assertEquals("Um extintor vence em janeiro", ItemResponseLocalRepository(app).getByItemIdAnd(101, responseOf(checklist).id).comment)
    }

    @Test
    fun anItemsTipButtonOpensItsTipWithTheDescriptionAndTheAccordionShowsTheItem() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        itemRow(checklist, "Extintores").findViewById<View>(R.id.input_options_tip)!!.also { assertTrue(it.isShown) }.performClick()
        // The tip is started through the application, so the test drains the app's queue until it
        // finds the tip activity's intent.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ItemTipActivity::class.java.name }
        val tip = Robolectric.buildActivity(ItemTipActivity::class.java, opened).setup().get()
        assertTrue(StringBuilder().also { textsOf(tip.window.decorView, it) }.contains("[Confira o lacre, o ponteiro do manômetro na faixa verde e a data da recarga.]"))
        tip.findViewById<View>(R.id.linCategoryDetailExpand)!!.performClick()
        // One second of looper time lets the expand animation end before isShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(tip.findViewById<View>(R.id.detailExpand)!!.isShown)
        assertTrue(tip.findViewById<TextView>(R.id.txtItem)!!.text.contains("Extintores sinalizados"))
    }

    @Test
    fun numericDateAndListItemsAreAnsweredAndAnUnansweredRequiredItemStopsTheFinish() {
        val checklist = openChecklist("Limpeza diária", "Temperatura")
        val response = responseOf(checklist)
        fun stored(itemId: Int) = ItemResponseLocalRepository(app).getByItemIdAnd(itemId, response.id)

        // The required items are unanswered: the conclusion's finish goes back to the checklist.
        val blocked = finishOnTheConclusion(checklist)
        // A finishing conclusion means the finish was refused; the response stays incomplete, as
        // the next line checks.
        assertTrue(blocked.isFinishing)
        assertFalse(ChecklistResponseLocalRepository(app).getById(response.id).isCompleted)
        // Back on the checklist, the areas drawer opens with the area's three unanswered required items.
        shadowOf(checklist).receiveResult(blocked.intent, shadowOf(blocked).resultCode, null)
        val drawer = bound(checklist, "drawerLayout") as androidx.drawerlayout.widget.DrawerLayout
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The drawer slides open as the host draws its frames.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); drawer.computeScroll() }
        // The drawer must be open on the end side, and some area row must show 3 in its status
        // text.
        waitFor { drawer.isDrawerOpen(androidx.core.view.GravityCompat.END) && rows(checklist, (bound(checklist, "recyclerViewCategories") as View).id).any { it.findViewById<TextView>(R.id.statusText)?.text == "3" } }
        bound(checklist, "pendenciesInfo").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet tells what the area's red count means.
        val sheet = checklist.supportFragmentManager.fragments.filterIsInstance<br.com.rz2.checklistfacil.bottomsheets.PendenciesBottomSheet>().single()
        val sheetTexts = StringBuilder().also { textsOf(sheet.requireView(), it) }.toString()
        // Title and message must each appear as a whole bracketed text of the sheet.
        assertTrue(sheetTexts, listOf(R.string.pendencies_title, R.string.pendencies_message).all { sheetTexts.contains("[${checklist.getString(it)}]") })

        val number = itemRow(checklist, "Temperatura").findViewById<EditText>(R.id.inputText)!!
        // Focus is given and then taken away around the edit, as typing into the field and leaving
        // it would.
        number.requestFocus()
        number.setText("4,5")
        number.clearFocus()
        itemRow(checklist, "higienização").findViewById<EditText>(R.id.inputText)!!.performClick()
        val calendar = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so month 11 is the twelfth month.
        calendar.updateDate(2026, 11, 10)
        calendar.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        itemRow(checklist, "Nível").findViewById<TextView>(R.id.textViewForSpinner)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = checklist.supportFragmentManager.fragments.filterIsInstance<AlertDialogSpinner>().single()
            .dialog!!.findViewById<RecyclerView>(R.id.recycler_view_spinner)!!
        options.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 800, 1200)
        // Item Nível offers three options. The tap on child 0, the first laid-out row, picks
        // Limpo.
        assertEquals(3, options.adapter!!.itemCount)
        options.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The number is kept as typed: "4,5" is stored as text, comma included.
        assertEquals("4,5", stored(201).response)
        assertEquals("2026-12-10", itemRow(checklist, "higienização").findViewById<EditText>(R.id.inputText)!!.text.toString())
        assertTrue(stored(202).response.isNotEmpty())
        assertEquals("Limpo", itemRow(checklist, "Nível").findViewById<TextView>(R.id.textViewForSpinner)!!.text.toString())
        // Checked options are stored per item response id, so the list holds exactly the one
        // picked.
        assertEquals(listOf("Limpo"), ItemResponseOptionLocalRepository(app).findAllCheckedByItemResponseId(stored(203).id).map { it.text })
    }

    @Test
    fun theConclusionShowsItsCardsAndItsFinishCompletesTheResponse() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val response = responseOf(checklist)
        itemRow(checklist, "Mercadoria").findViewById<View>(R.id.da_s_i)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val conclusion = finishOnTheConclusion(checklist)
        assertEquals("Checklist: Recebimento de mercadorias", conclusion.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals("Adicionar assinaturas", conclusion.findViewById<TextView>(R.id.textView_signSubtitle)!!.text.toString())
        // The confirm is an AlertDialogCustom fragment; tapping its dialog's positive button
        // completes the response.
        val confirm = conclusion.supportFragmentManager.fragments.filterIsInstance<AlertDialogCustom>().single().dialog as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(conclusion).peekNextStartedActivity() != null }

        assertTrue(ChecklistResponseLocalRepository(app).getById(response.id).isCompleted)
        // The main screen it opens syncs the completed checklists.
        assertEquals(MainActivity::class.java.name, shadowOf(conclusion).nextStartedActivity.component!!.className)
        assertTrue(UserPreferences.getShouldStartSyncAllChecklists())
    }

    @Test
    fun theConclusionsEmailCardAddsAContactAndListsItInItsRow() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        bound(checklist, "buttonAreasFinish").performClick()
        // Unlike finishOnTheConclusion, this only opens the conclusion and never taps its finish.
        shadowOf(Looper.getMainLooper()).idle()
        val conclusion = Robolectric.buildActivity(ConclusionActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        // cardFourth is the e-mail card among the binding's views.
        bound(conclusion, "cardFourth").performClick()
        val contacts = Robolectric.buildActivity(ContactListActivity::class.java, shadowOf(conclusion).nextStartedActivity).setup().get()
        (bound(contacts, "emailInput") as EditText).setText("gerente@padaria.example")
        bound(contacts, "addEmailButton").performClick()
        // The first call lays the list out so the new row gets bound; its result is discarded.
        rows(contacts, bound(contacts, "contactsRecyclerView").id)
        // The row's binding shows its contact on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val row = rows(contacts, bound(contacts, "contactsRecyclerView").id).single()
        // The row's only visible text is the e-mail it lists.
        assertEquals("[gerente@padaria.example]", StringBuilder().also { textsOf(row, it) }.toString())
        assertTrue(DataBindingUtil.getBinding<app.ui.binding.ContactItemBinding>(row)!!.closeButton.isShown)
        assertEquals(listOf("gerente@padaria.example"),
            br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository(app).getContactsByChecklistResponseId(responseOf(checklist).id).map { it.email })
    }

    /**
     * The server's evaluations map, keyed by evaluation id and read again on each call.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serverEvaluations() = LocalServer::class.java.getDeclaredField("evaluations").apply { isAccessible = true }.get(server) as Map<Int, com.google.gson.JsonObject>

    /** What a device on Wi-Fi reports: a validated internet connection, told to the app's network callbacks. */
    private fun connectedOnWifi() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        // The shadow only stores the capabilities and tells no callback. The next lines therefore
        // call onCapabilitiesChanged on every registered callback, and on the app's own callback
        // whose registration may come from an earlier test.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The app registers its network callback once per process; Robolectric keeps it from the tests before.
        val appCallback = location3.ConnectivityChecker::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(location3.ConnectivityChecker) as android.net.ConnectivityManager.NetworkCallback
        (shadowOf(cm).networkCallbacks + appCallback).forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    /** A finished "Recebimento de mercadorias" (item 401 answered yes, then [more]) and the main screen its conclusion opens. */
    private fun finishAndOpenMain(more: (ChecklistActivity) -> Unit = {}): org.robolectric.android.controller.ActivityController<MainActivity> {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        itemRow(checklist, "Mercadoria").findViewById<View>(R.id.da_s_i)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        more(checklist)
        val conclusion = finishOnTheConclusion(checklist)
        (conclusion.supportFragmentManager.fragments.filterIsInstance<AlertDialogCustom>().single().dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(conclusion).peekNextStartedActivity() != null }
        // The connection is reported just before the main screen is built, so its network checks
        // see the device online.
        connectedOnWifi()
        // Returns the controller rather than the activity, so the caller can pause, stop and
        // destroy the screen at the end.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(conclusion).nextStartedActivity).setup()
    }

    /** The host's part while the app syncs: WorkManager runs the enqueued sync work, the system starts the sync service. */
    private fun runTheAppsWorkUntil(vararg alsoStart: String, done: () -> Boolean): List<org.robolectric.android.controller.ServiceController<*>> {
        // A device's HttpURLConnection sends PATCH (the finish call's method); the JVM's lists TRACE in its place.
        (java.net.HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }.get(null) as Array<String>).let { it[it.indexOf("TRACE").coerceAtLeast(it.indexOf("PATCH"))] = "PATCH" }
        // The methods patch writes PATCH at the index of TRACE, or of PATCH once TRACE is gone. On
        // a second call TRACE gives -1, so coerceAtLeast picks PATCH's index and rewrites it
        // unchanged, which makes the patch safe to repeat.
        val services = mutableListOf<org.robolectric.android.controller.ServiceController<*>>()
        // The WorkManager instance gives direct access to its work database and processor, so the
        // test starts workers itself instead of waiting on a scheduler.
        val wm = androidx.work.impl.WorkManagerImpl.getInstance(app)
        // The work database is read on one pool thread, and get() blocks until each poll's reads
        // and starts are done.
        val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
        // started holds the ids already handed to the processor, so each enqueued spec starts at
        // most once even while it stays ENQUEUED across polls.
        val started = mutableSetOf<String>()
        // Done once the sync's workers have stayed idle for two polls too: a step still underway would reach the next
        // test's server with this session's token, and its 401 sign the next test out.
        var idlePolls = 0
        waitFor(60) {
            // Each poll first lets 200 ms of main-looper time pass, so posted results and timers
            // run before the work is checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            val busy = pool.submit<Boolean> {
                val dao = wm.workDatabase.workSpecDao()
                val specs = dao.getAllWorkSpecIds().mapNotNull { dao.getWorkSpec(it) }.filter { it.workerClassName.startsWith("br.com.rz2.checklistfacil.syncnetwork.") || it.workerClassName in alsoStart }
                for (spec in specs) {
                    // The legacy sync's workers and [alsoStart] (the media and queue workers listen for minutes: started only where a test asks).
                    if (spec.state == androidx.work.WorkInfo.State.ENQUEUED && started.add(spec.id))
                        wm.processor.startWork(androidx.work.impl.StartStopToken(androidx.work.impl.model.WorkGenerationalId(spec.id, spec.generation)))
                }
                // Busy while any non-periodic, unfinished spec outside alsoStart remains; workers
                // named in alsoStart are started but never counted.
                specs.any { !it.state.isFinished && !it.isPeriodic && it.workerClassName !in alsoStart }
            }.get()
            // A busy poll resets the count to 0, so two idle polls must come in a row.
            idlePolls = if (busy) 0 else idlePolls + 1
            // Each intent the app sent to start the sync service becomes a created service with
            // one start command, and its controller is kept so the test can destroy it.
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == br.com.rz2.checklistfacil.services.ChecklistSyncService::class.java.name }
                .forEach { services += Robolectric.buildService(br.com.rz2.checklistfacil.services.ChecklistSyncService::class.java, it).create().startCommand(0, 1) }
            // Both the caller's condition and two idle polls must hold within 60 seconds;
            // otherwise waitFor times out.
            done() && idlePolls >= 2
        }
        return services
    }

    @Test
    fun aBatchOfAnswersFromAFinishedChecklistReachesTheServerThroughTheLegacySync() {
        // What the sync's threads throw after the test (its app and database gone) goes to a default handler, as the
        // device runtime has one; without it the Crashlytics handler the app set up calls System.exit.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val main = finishAndOpenMain()
        // Waits until item 401's result appears in the evaluation the server holds.
        val services = runTheAppsWorkUntil { serverEvaluations().values.any { it.getAsJsonObject("results").has("401") } }
        val evaluation = serverEvaluations().values.single()
        // Status 2 and value "3" are what the finished response with Yes on item 401 sends.
        assertEquals(2, evaluation.get("status").asInt)
        assertEquals("3", evaluation.getAsJsonObject("results").getAsJsonObject("401").get("value").asString)
        // The user leaves: the screen and the sync service end with the test.
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        // result.get() blocks until the cancellation has taken effect.
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun twoSyncedChecklistsAreListedInConcluidosWhereARowsMenuGeneratesSavesAndSharesItsPdf() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The first finished checklist, whose main screen is closed at once; the second finish
        // below makes two responses.
        finishAndOpenMain().pause().stop().destroy()
        // The finish opens the main screen on Concluídos before the sync; the open tab lists both once their sync has ended.
        val main = finishAndOpenMain()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as androidx.navigation.fragment.NavHostFragment
        val list = { host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewChecklistsSuccessfulSync)!! }
        // Waits on the local database: two responses completed and synced, read as a page of 50
        // from offset 0.
        val services = runTheAppsWorkUntil { ChecklistResponseLocalRepository(app).getChecklistsCompletedAndSyncSuccessful(50, 0).size == 2 }
        waitFor { list().adapter?.itemCount == 2 }
        // Each with its unit, checklist and evaluation (both started within a second: either may come first).
        assertEquals(serverEvaluations().keys.map { "[Loja Centro, Recebimento de mercadorias, #$it]" }.sorted(),
            rows(list()).map { r -> listOf(R.id.local, R.id.name, R.id.textViewId).map { r.findViewById<TextView>(it)!!.text.toString() }.toString() }.sorted())
        // Evaluation ids parsed from the "#id" labels, in row order; they are used to find each
        // response's PDF.
        val ids = rows(list()).map { it.findViewById<TextView>(R.id.textViewId)!!.text.toString().removePrefix("#").toInt() }

        // The row's menu: the dialog's first step, Continuar generates the PDF, which is downloaded and named by the evaluation.
        rows(list())[0].findViewById<View>(R.id.previewAcoes)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        fun shown(id: Int) = dialog.findViewById<View>(id)!!.isShown
        // Before Continuar, the continue button shows and the download button does not.
        assertEquals(listOf(true, false), listOf(R.id.button_continue, R.id.button_download_pdf).map(::shown))
        dialog.findViewById<View>(R.id.button_continue)!!.performClick()
        waitFor { shown(R.id.linearLayout_step2) }
        // ISO-8859-1 maps each byte to one char, so the PDF's bytes read back as text with none
        // lost to decoding.
        val pdf = java.io.File(ChecklistResponseLocalRepository(app).getByEvaluationId(ids[0]).localPdfFile).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.contains("(Avaliação #${ids[0]}) Tj") && pdf.endsWith("%%EOF\n"))
        // Salvar puts it in Downloads, then Compartilhar via offers it to the apps that take a PDF; Fechar closes.
        assertFalse(shown(R.id.button_share_pdf))
        dialog.findViewById<View>(R.id.button_download_pdf)!!.performClick()
        assertEquals("Arquivo copiado com sucesso.", dialog.findViewById<TextView>(R.id.textViewSubtitle)!!.text.toString())
        dialog.findViewById<View>(R.id.button_share_pdf)!!.performClick()
        // The share goes out as a chooser; its EXTRA_INTENT holds the send intent with the PDF
        // type.
        val share = shadowOf(main.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        dialog.findViewById<View>(R.id.button_cancel2)!!.performClick()
        assertFalse(dialog.isShowing)

        // With no connection to the server, generating says the app's error.
        server.stop()
        // The server was stopped on the line above, so the second row's PDF request fails.
        rows(list())[1].findViewById<View>(R.id.previewAcoes)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_continue)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewSubtitle)!!.text.toString() == "Erro ao gerar o PDF." }
        leave(main, services)
    }

    @Test
    fun aPictureAndASignatureOfAFinishedChecklistReachTheServerThroughTheLegacySync() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // A first picture on item 412 and a signature on item 410 are added before the finish.
        val main = finishAndOpenMain { pictureOnThePaleteItem(it, 1); signOnTheDeliveryItem(it) }
        // The sync's last step, the finish call, sends sync_status.
        val services = runTheAppsWorkUntil { serverEvaluations().values.any { it.has("sync_status") } }
        val evaluation = serverEvaluations().values.single()
        assertEquals("true", evaluation.get("sync_status").asString)
        @Suppress("UNCHECKED_CAST")
        val files = LocalServer::class.java.getDeclaredField("files").apply { isAccessible = true }.get(server) as Map<String, ByteArray>
        // The picture and the signature are stored, each named by the item's media the evaluation lists.
        for ((kind, item) in listOf("item" to 412, "itemSignatures" to 410)) {
            // Each media list holds a single entry, and its file name keys the uploaded bytes in
            // the server's files map.
            val media = evaluation.getAsJsonObject("medias").getAsJsonArray(kind).single().asJsonObject
            assertEquals(item, media.get("itemId").asInt)
            assertTrue(files.getValue(media.get("file").asString).isNotEmpty())
        }
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun theLegacySyncsFinishCallComesAfterThePicturesMediaIsRegistered() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val main = finishAndOpenMain { pictureOnThePaleteItem(it, 1) }
        // The item medias the server holds when the finish call's sync_status first shows.
        var atFinish: Int? = null
        // atFinish is set on the first poll that sees sync_status and never again, so it records
        // the server's item media count at that moment; 1 means the picture was registered before
        // the finish call.
        val services = runTheAppsWorkUntil {
            serverEvaluations().values.singleOrNull()?.takeIf { it.has("sync_status") }?.let { ev ->
                if (atFinish == null) atFinish = ev.getAsJsonObject("medias").getAsJsonArray("item").size()
            } != null
        }
        assertEquals(1, atFinish)
        leave(main, services)
    }

    /** The signature pad of item 410 (Assinatura do entregador), signed by Carlos Souza and saved. */
    private fun signOnTheDeliveryItem(checklist: ChecklistActivity): SignEditActivity {
        itemRow(checklist, "Assinatura do entregador").findViewById<View>(R.id.btnOptionSignature)!!.performClick()
        // The pad is started through the application, so its intent comes from the app's queue.
        return signOnThePad(shadowOf(app).nextStartedActivity)
    }

    /** The signature pad [opened] shows, signed by Carlos Souza and saved. */
    private fun signOnThePad(opened: Intent): SignEditActivity {
        val edit = Robolectric.buildActivity(SignEditActivity::class.java, opened).setup().get()
        // The pad's binding is found from the first child of the content frame.
        val form = DataBindingUtil.findBinding<ActionBarFormBinding>(edit.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The drawing view is the last child of layoutSign.
        val pad = form.layoutSign.getChildAt(form.layoutSign.childCount - 1)
        val t = SystemClock.uptimeMillis()
        // One stroke: down at (10,10), then ten moves 10 ms apart, each stepping 8 right and 3
        // down to reach (90,40), then up at (90,40) at 200 ms.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f + i * 8, 10f + i * 3, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 90f, 40f, 0))
        form.editTextName.setText("Carlos Souza")
        form.editTextJob.setText("Entregador")
        // Saving from the options menu starts the signature list, which one test builds next.
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        shadowOf(Looper.getMainLooper()).idle()
        return edit
    }

    @Test
    fun anItemsPlanButtonWritesItsActionPlanWhichTheLegacySyncSends() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        // Both of the area's items are answered Ótimo before the plan is added.
        for (item in listOf("Extintores", "saídas")) itemRow(checklist, item).findViewById<View>(R.id.da_o_otimo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Item 101's plan button: its plans' list, whose add button opens the form of the item's plan fields.
        itemRow(checklist, "Extintores").findViewById<View>(R.id.btnOptionActionplan)!!.performClick()
        val list = Robolectric.buildActivity(ActionPlanListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        bound(list, "floatingActionMenuAdd").performClick()
        val form = Robolectric.buildActivity(ActionPlanActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        planField(form, ActionPlanBL.WHAT).setText("Recarregar o extintor do corredor")
        planField(form, ActionPlanBL.WHY).setText("O ponteiro está fora da faixa verde")
        // "Quem?", below the "Quando?" date, opens empty; required, left so, it keeps the form from saving.
        assertEquals("", planField(form, ActionPlanBL.WHO).text.toString())
        // RoboMenuItem(1) stands for the menu item with id 1, which the form handles as its save.
        // With the required field empty, the form stays open.
        form.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(1))
        assertFalse(form.isFinishing)
        planField(form, ActionPlanBL.WHO).setText("Carla Mendes")
        form.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(1))
        assertTrue(form.isFinishing)
        // The single stored plan belongs to item 101 and carries the what text typed above.
        assertEquals(listOf(101 to "Recarregar o extintor do corredor"), ActionPlanResponseLocalRepository(app).dao.queryForAll().map { it.itemId to it.what })

        // The conclusion asks for the checklist's signature; then its finish and the main screen's sync.
        bound(checklist, "buttonAreasFinish").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val conclusion = Robolectric.buildActivity(ConclusionActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        // The signature card opens the pad, and its save returns before the finish is tapped.
        conclusion.findViewById<View>(R.id.cardView_conclusion_signs)!!.performClick()
        signOnThePad(shadowOf(app).nextStartedActivity)
        conclusion.findViewById<View>(R.id.button_conclusion_finish)!!.performClick()
        waitFor { conclusion.supportFragmentManager.fragments.any { it is AlertDialogCustom } }
        (conclusion.supportFragmentManager.fragments.filterIsInstance<AlertDialogCustom>().single().dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(conclusion).peekNextStartedActivity() != null }
        connectedOnWifi()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(conclusion).nextStartedActivity).setup()
        val services = runTheAppsWorkUntil { serverEvaluations().values.any { it.getAsJsonArray("action_plans").size() > 0 } }
        val plan = serverEvaluations().values.single().getAsJsonArray("action_plans").single().asJsonObject
        assertEquals("Recarregar o extintor do corredor", plan.get("what").asString)
        assertEquals("Carla Mendes", plan.get("who").asString)
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun aLoosePlanFromTheMainScreensButtonIsWrittenAndTheLegacySyncSendsIt() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        connectedOnWifi()
        // MainActivity is built with no intent. Its secondary FAB opens the sub-actions, and
        // fabAction1 starts the loose plan form.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        bound(main.get(), "secondaryFab").performClick()
        bound(main.get(), "fabAction1").performClick()
        val form = Robolectric.buildActivity(ActionPlanActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // The unit, then the item of the loose plans' checklist, each picked in its dialog; then the item's plan fields.
        val pickers = form.findViewById<ViewGroup>(R.id.containerLooseActionPlan)!!
        // Row 0 picks the unit and row 1 picks the item; each spinner opens a list dialog that
        // pickInTheDialog answers.
        for ((row, choice) in listOf(0 to "Loja Centro", 1 to "Porta da câmara fria")) {
            pickers.getChildAt(row).findViewById<View>(R.id.spinner)!!.performClick()
            pickInTheDialog(form, choice)
        }
        planField(form, ActionPlanBL.WHAT).setText("Trocar a borracha da porta da câmara fria")
        planField(form, ActionPlanBL.WHO).setText("Equipe de manutenção")
        form.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(1))
        assertTrue(form.isFinishing)

        // Back on the main screen, its sync sends the plan.
        main.pause().resume()
        val services = runTheAppsWorkUntil { serverEvaluations().values.any { it.getAsJsonArray("action_plans").size() > 0 } }
        val evaluation = serverEvaluations().values.single()
        // The evaluation carries unit_id "1", the id the picked unit has on the server.
        assertEquals("1", evaluation.get("unit_id").asString)
        assertEquals("Trocar a borracha da porta da câmara fria", evaluation.getAsJsonArray("action_plans").single().asJsonObject.get("what").asString)
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun eachSiengeButtonListsItsChecklistOfTheSiengeUnitWhoseServiceItemIsAnswered() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two FAB actions, each paired with the checklist it should list and the id of its service
        // item.
        for ((button, name, itemId) in listOf(Triple("fabAction3", "Ficha de verificação da alvenaria", 601), Triple("fabAction4", "Medição de serviços", 701))) {
            bound(main, "secondaryFab").performClick()
            bound(main, button).performClick()
            val units = Robolectric.buildActivity(UnitListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            waitFor { rows(units, R.id.units_recycler_view).isNotEmpty() }
            // single() also proves that the unit list offers exactly one unit.
            val unit = rows(units, R.id.units_recycler_view).map { DataBindingUtil.getBinding<UnitItemBinding>(it)!!.nameText }.single()
            assertEquals("Obra Jardim", unit.text.toString())
            unit.performClick()
            val picker = Robolectric.buildActivity(ChecklistListActivity::class.java, shadowOf(units).nextStartedActivity).setup().get()
            waitFor { rows(picker, R.id.recyclerView).isNotEmpty() }
            val row = rows(picker, R.id.recyclerView).single()
            assertEquals(name, row.findViewById<TextView>(R.id.label)!!.text.toString())
            row.performClick()
            val checklist = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
            waitFor { findItemRow(checklist.window.decorView, "Serviço") != null }
            // The service item's first stage lists the unit's Sienge services; the one chosen opens the next stage.
            itemRow(checklist, "Serviço").findViewById<View>(R.id.sienge_stage_1)!!.performClick()
            // The first stage's dialog lists the services, and picking Alvenaria shows the second
            // stage.
            pickInTheDialog(checklist, "Alvenaria")
            assertTrue(itemRow(checklist, "Serviço").findViewById<View>(R.id.sienge_stage_2)!!.isShown)
            val answer = ItemResponseLocalRepository(app).getByItemIdAnd(itemId, responseOf(checklist).id)
            // The stored record for stage type 1 holds service id 1, the service picked.
            assertEquals(1, br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository().getByItemResponseIdAndType(answer.id, 1).serviceId)
        }
    }

    /** Taps the row showing [choice] in the list dialog the screen shows last. */
    private fun pickInTheDialog(screen: androidx.fragment.app.FragmentActivity, choice: String) {
        // Takes the last DialogFragment the screen holds, lays out its list and taps the first row
        // whose texts include the choice. The brackets keep a choice from matching part of a
        // longer text.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last().dialog!!
        rows(dialog.findViewById<RecyclerView>(R.id.recycler_view_spinner)!!).first { StringBuilder().also { b -> textsOf(it, b) }.contains("[$choice]") }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text field of the plan form's field [tag] (ActionPlanBL.WHAT, WHY, WHO...). */
    private fun planField(form: ActionPlanActivity, tag: Int): EditText = form.findViewById<ViewGroup>(R.id.container)!!.findViewWithTag(tag)!!

    @Test
    fun theNewSyncSendsAFinishedChecklistThroughTheGatewayQueue() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val main = finishAndOpenMain()
        // The gateway job waits in the sync queue, whose worker listens for more (not waited for to end).
        val services = runTheAppsWorkUntil(br.com.rz2.checklistfacil.queue.infra.queue.QueueWorker::class.java.name) { serverEvaluations().values.any { it.has("gateway_status") } }
        val evaluation = serverEvaluations().values.single()
        assertEquals(2, evaluation.get("status").asInt)
        assertEquals("3", evaluation.getAsJsonObject("results").getAsJsonObject("401").get("value").asString)
        // Item 404, the sensor item left unanswered, goes with an empty value_aux.
        assertEquals("", evaluation.getAsJsonObject("results").getAsJsonObject("404").get("value_aux").asString)
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    /** What the app sent ana's server user through the sync endpoints (and the gateway): "actions" or "tasks". */
    @Suppress("UNCHECKED_CAST")
    private fun sentToTheServer(kind: String) = (LocalServer::class.java.getDeclaredField("sent").apply { isAccessible = true }.get(server) as Map<Long, com.google.gson.JsonObject>)[101L]
        ?.getAsJsonArray(kind)?.map { it.asJsonObject }.orEmpty()

    /** The legacy sync has ended: the finish call's sync_status, and the sync service's database backup after it (the second; one goes before). */
    private fun syncEnded() = serverEvaluations().values.any { it.has("sync_status") } && sentToTheServer("backups").size >= 2

    /** The sync's screen and service end with the test, its queued work is cancelled. */
    private fun leave(main: org.robolectric.android.controller.ActivityController<MainActivity>, services: List<org.robolectric.android.controller.ServiceController<*>>) {
        main.pause().stop().destroy()
        services.forEach { it.destroy() }
        androidx.work.WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun anEditedActionReachesTheServerAsOneActionWithItsNewTitleAndItsPickedDueDateThroughTheLegacySync() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The form's due date: the last day of the month its picker opens on (tomorrow's).
        val due = java.time.LocalDate.now().plusDays(1).let { it.withDayOfMonth(it.lengthOfMonth()) }
        // due is tomorrow moved to the last day of its month. On the 31st of a month, tomorrow
        // falls in the next month, and due becomes that month's last day.
        val main = finishAndOpenMain { checklist ->
            fun stored() = br.com.rz2.checklistfacil.businessLogic.NewActionBL().getActionsFromItemResponse(responseOf(checklist).id.toLong(), 401)
            // Item 401's action button starts the Compose action form through the application.
            itemRow(checklist, "Mercadoria").findViewById<View>(R.id.btnOptionAction)!!.performClick()
            val form = Robolectric.buildActivity(br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            waitFor { node(form, "Input_TitleAddTextInput") != null }
            // SetText on the title node replaces its text, as typing would.
            node(form, "Input_TitleAddTextInput")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Desobstruir a saída dos fundos"))
            // The due date field opens its picker, where that day is picked.
            node(form, "Text_ClockClickInput")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Matches a clickable node whose text is a word, a space, then the day number as a
            // whole word; \b keeps day 3 from matching 30.
            fun day() = nodes(form).firstOrNull { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { Regex("\\D+ ${due.dayOfMonth}\\b.*").matches(it.text) } }
            shadowOf(Looper.getMainLooper()).idle()
            // A full layout pass of the screen builds the picker's month of days.
            form.window.decorView.run { allViews(this).forEach { it.forceLayout() }; measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)); layout(0, 0, width, height) }
            day()!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            node(form, "Check_TopBarActionIcon")!!.config[SemanticsActions.OnClick].action!!.invoke()
            // Dates are formatted as yyyy-MM-dd so they compare with LocalDate's toString.
            fun dueDates() = stored().map { java.text.SimpleDateFormat("yyyy-MM-dd").format(it.dueDate) }
            waitFor { stored().isNotEmpty() }
            assertEquals(listOf(due.toString()), dueDates())
            // The item's action button again lists its action; the row opens it for editing.
            itemRow(checklist, "Mercadoria").findViewById<View>(R.id.btnOptionAction)!!.performClick()
            val list = Robolectric.buildActivity(br.com.rz2.checklistfacil.features.actions.presentation.ActionsListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            fun shown(a: Activity, text: String) = nodes(a).firstOrNull { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text } }
            waitFor { shown(list, "Desobstruir a saída dos fundos") != null }
            // Walks up from the text node to the first ancestor with a click action, the row
            // itself, and clicks it.
            generateSequence(shown(list, "Desobstruir a saída dos fundos")) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
            val edit = Robolectric.buildActivity(br.com.rz2.checklistfacil.features.actions.presentation.EditActionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The title field is the editable node whose current text is the saved title.
            fun title() = nodes(edit).firstOrNull { it.config.contains(SemanticsActions.SetText) && it.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text == "Desobstruir a saída dos fundos" }
            waitFor { title() != null }
            title()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Desobstruir e sinalizar a saída dos fundos"))
            node(edit, "Check_TopBarActionIcon")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor { stored().any { it.title == "Desobstruir e sinalizar a saída dos fundos" } }
            // The edit, its date untouched, keeps the picked day.
            assertEquals(listOf(due.toString()), dueDates())
        }
        // Waits for the actions and for the sync's full end, so everything the sync sends is in
        // place before the assertion.
        val services = runTheAppsWorkUntil { sentToTheServer("actions").isNotEmpty() && syncEnded() }
        // A single action, with the edited title and the picked deadline, shows the edit did not
        // send a second action.
        assertEquals(listOf("Desobstruir e sinalizar a saída dos fundos" to due.toString()), sentToTheServer("actions").map { it.get("title").asString to it.get("deadline").asString })
        leave(main, services)
    }

    /** Item 401's task button: the form's title and description, saved with its top bar's check icon (the right-most of its buttons). */
    private fun taskFromTheGoodsItem(checklist: ChecklistActivity) {
        itemRow(checklist, "Mercadoria").findViewById<View>(R.id.btnOptionTask)!!.performClick()
        val task = Robolectric.buildActivity(br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        waitFor { node(task, "Input_AddTextInput4Lines") != null }
        node(task, "Input_AddTextInput")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Conferir a nota da entrega"))
        node(task, "Input_AddTextInput4Lines")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("A nota veio sem o lote."))
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = nodes(task).filter { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == androidx.compose.ui.semantics.Role.Button }
        // Keeps the buttons whose top edge is the smallest, that is the topmost row, and clicks
        // the one with the largest left edge.
        buttons.filter { it.boundsInRoot.top == buttons.minOf { b -> b.boundsInRoot.top } }.maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { task.isFinishing }
    }

    @Test
    fun aTaskFromAnItemReachesTheServerOnceThroughTheLegacySyncWithAPicture() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val main = finishAndOpenMain { pictureOnThePaleteItem(it, 1); taskFromTheGoodsItem(it) }
        // Both QueueWorker and the file worker are started but never waited on.
        val services = runTheAppsWorkUntil(br.com.rz2.checklistfacil.queue.infra.queue.QueueWorker::class.java.name, br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker::class.java.name) { sentToTheServer("tasks").isNotEmpty() && syncEnded() }
        // What the app posted: the task once, through the sync endpoint, and nothing through the gateway (whose post replaces the evaluation's tasks).
        assertEquals(mapOf("/api/mobile/v2/sync/tasks ${serverEvaluations().keys.single()}" to 1), LocalServer::class.java.getDeclaredField("posts").apply { isAccessible = true }.get(server))
        val task = sentToTheServer("tasks").single()
        // Every value is read as a string, so 401 and the evaluation id are compared as text.
        assertEquals(listOf("Conferir a nota da entrega", "401", serverEvaluations().keys.single().toString()), listOf("title", "itemId", "evaluationId").map { task.get(it).asString })
        leave(main, services)
    }

    @Test
    fun theNewSyncSendsATaskFromAnItemWithTheFinishedChecklist() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        lateinit var response: ChecklistResponse
        // response is captured inside the checklist callback and read later by status().
        val main = finishAndOpenMain { response = responseOf(it); taskFromTheGoodsItem(it) }
        fun status() = ChecklistResponseLocalRepository(app).getById(response.id).payloadSyncStatus
        // Posted (3, sending) and the server's answer handled: the app takes it as accepted (1), so no poll posts it again.
        val services = runTheAppsWorkUntil(br.com.rz2.checklistfacil.queue.infra.queue.QueueWorker::class.java.name) { serverEvaluations().values.any { it.has("gateway_status") } && status() != 3 }
        assertEquals(1, status())
        // A queued job replaced while a worker holds it is run again: the evaluation posted twice keeps one task.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { br.com.rz2.checklistfacil.syncGateway.infra.SyncGatewayJob(response.id.toLong()).execute() }
        assertEquals(listOf("Conferir a nota da entrega" to 401), sentToTheServer("tasks").map { it.get("title").asString to it.get("itemId").asInt })
        leave(main, services)
    }

    @Test
    fun textTypedInAVoiceFillChecklistIsStoredAndReachesTheServer() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val main = finishAndOpenMain { checklist ->
            // "Não" on 401 shows 402, a text item whose field (voice fill) is VoiceInputEditText's.
            itemRow(checklist, "Mercadoria").findViewById<View>(R.id.da_n_o)!!.performClick()
            waitFor { findItemRow(checklist.window.decorView, "avaria")?.isShown == true }
            val field = itemRow(checklist, "avaria").findViewById<EditText>(R.id.edittext)!!
            field.requestFocus()
            field.setText("Caixa 3 amassada")
            field.clearFocus()
            // The answer is read right after focus leaves the field, with no wait, so it is stored
            // by then.
            assertEquals("Caixa 3 amassada", ItemResponseLocalRepository(app).getByItemIdAnd(402, responseOf(checklist).id).response)
            // A "Não" asks for a comment.
            itemRow(checklist, "Mercadoria").findViewById<View>(R.id.btnOptionComment)!!.performClick()
            val comment = Robolectric.buildActivity(CommentActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
            (bound(comment, "inputField") as EditText).setText("Avaria na caixa 3")
            bound(comment, "saveButton").performClick()
        }
        val services = runTheAppsWorkUntil { syncEnded() }
        assertEquals("Caixa 3 amassada", serverEvaluations().values.single().getAsJsonObject("results").getAsJsonObject("402").get("value").asString)
        leave(main, services)
    }

    @Test
    fun aPickedSensorCentreAndSensorGiveTheSensorsLastMeasurementAsTheAnswer() {
        connectedOnWifi()
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        // Opens the given picker, waits for a showing list dialog whose laid-out rows include the
        // name, and taps that row. row() returns null while no dialog shows.
        fun pick(picker: Int, name: String) {
            itemRow(checklist, "Temperatura do caminh").findViewById<View>(picker)!!.performClick()
            fun row() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.recycler_view_spinner)?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
                list.layout(0, 0, 800, 1200)
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.textViewTitle)?.text == name }
            }
            waitFor { row() != null }
            row()!!.performClick()
        }
        pick(R.id.linearLayoutSpinnerDevices, "Central da câmara fria")
        pick(R.id.linearLayoutSpinnerSensors, "Termômetro da câmara")
        waitFor { !ItemResponseLocalRepository(app).getByItemIdAnd(404, responseOf(checklist).id).response.isNullOrEmpty() }
        // The comma is replaced, so a reading stored with a decimal comma still compares as 3.1.
        assertEquals("3.1", ItemResponseLocalRepository(app).getByItemIdAnd(404, responseOf(checklist).id).response.replace(",", "."))
        // The row shows the reading and when it was measured.
        val shown = StringBuilder().also { textsOf(itemRow(checklist, "Temperatura do caminh"), it) }.toString()
        assertTrue(shown, shown.contains("[3.1]") && shown.contains("[Medido em 2026-12-14 às 08:00") && !shown.contains("[Sem data de medição]"))
    }

    @Test
    fun anItemsSignatureButtonOpensTheEditorAndTheSavedSignatureIsListed() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val edit = signOnTheDeliveryItem(checklist)
        // The pad's save started the signature list; it is built from that intent.
        val list = Robolectric.buildActivity(SignListActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val signs = DataBindingUtil.findBinding<app.ui.binding.AbstractListFabBinding>(list.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.itemRecycler
        // measure(0, 0) is UNSPECIFIED in both dimensions, and the 480 by 800 layout then binds
        // the first row.
        signs.measure(0, 0); signs.layout(0, 0, 480, 800)
        assertEquals("Carlos Souza", signs.getChildAt(0).findViewById<TextView>(R.id.textViewName)!!.text.toString())
        assertEquals("Entregador", signs.getChildAt(0).findViewById<TextView>(R.id.textViewJob)!!.text.toString())
        // A second tap on the item's button opens the list of its signatures.
        itemRow(checklist, "Assinatura do entregador").findViewById<View>(R.id.btnOptionSignature)!!.performClick()
        assertEquals(SignListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScannedBarcodeAndAReadPlateAnswerTheirItems() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val response = responseOf(checklist)
        itemRow(checklist, "Código de barras").findViewById<View>(R.id.btnScaleQrCode)!!.performClick()
        // The scan was started for a result, and that intent is needed to deliver the reply.
        val scan = shadowOf(checklist).nextStartedActivityForResult.intent
        // The capture screen answers as it does on a device: the detected code, with RESULT_CANCELED.
        val barcode = com.google.android.gms.vision.barcode.Barcode().apply { rawValue = "7891000100103"; displayValue = rawValue }
        // itemId 407 tells the checklist which item the scanned code answers.
        shadowOf(checklist).receiveResult(scan, Activity.RESULT_CANCELED, Intent().putExtra("Barcode", barcode).putExtra("itemId", 407))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("7891000100103", ItemResponseLocalRepository(app).getByItemIdAnd(407, response.id).response)

        itemRow(checklist, "Placa").findViewById<View>(R.id.imageViewOCR)!!.performClick()
        val ocr = shadowOf(checklist).nextStartedActivityForResult.intent
        shadowOf(checklist).receiveResult(ocr, Activity.RESULT_CANCELED, Intent().putExtra("tag_value", "BRA2E19"))
        shadowOf(Looper.getMainLooper()).idle()
        // BRA2E19 is shown and stored with a hyphen after the first three characters: BRA-2E19.
        assertEquals("BRA-2E19", itemRow(checklist, "Placa").findViewById<EditText>(R.id.inputText)!!.text.toString())
        assertEquals("BRA-2E19", ItemResponseLocalRepository(app).getByItemIdAnd(408, response.id).response)
    }

    @Test
    fun aCatalogRecordCreatedFromTheProductItemBecomesItsAnswer() {
        // The device's validated network, which the app's network callback reads.
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // refresh makes the app's checker read the new capabilities. connectedOnWifi instead calls
        // the callbacks.
        location3.ConnectivityChecker.refresh()
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val response = responseOf(checklist)
        itemRow(checklist, "Produto recebido").findViewById<View>(R.id.textViewSelectProduct)!!.performClick()
        val add = shadowOf(checklist).nextStartedActivityForResult.intent
        // The add screen is asked for category 31, the same id the reply below sends as
        // catalog_id.
        assertEquals(31, add.getIntExtra("category_id", 0))
        // The screen answers as it does once the server created the record: its id, name and code
        // (3101, a record of the catalog the first update stored).
        shadowOf(checklist).receiveResult(add, Activity.RESULT_OK, Intent().putExtra("created_id", 3101L)
            .putExtra("created_name", "Pão francês").putExtra("created_barcode", "7890000000011").putExtra("catalog_id", 31))
        shadowOf(Looper.getMainLooper()).idle()
        // The new record is the item's answer.
        val answer = ItemResponseLocalRepository(app).getByItemIdAnd(409, response.id)
        // The barcode is stored as the answer's text, and the created id 3101 as its option, which
        // names the product in the local catalog.
        assertEquals("7890000000011", answer.response)
        assertEquals("Pão francês", br.com.rz2.checklistfacil.repository.local.ProductLocalRepository().getById(answer.option).name)
    }

    @Test
    fun aProductTappedInTheItemsPickerIsStoredAsItsAnswer() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        scrollTo(checklist, "Produto recebido").findViewById<View>(R.id.textViewProductSpinner)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val products = picker.findViewById<RecyclerView>(R.id.options)!!
        products.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        products.layout(0, 0, 800, 1200)
        // The tap on a product's title reaches its row.
        val title = (0 until products.childCount).map { products.getChildAt(it).findViewById<TextView>(R.id.textViewTitle)!! }
            .single { it.text.toString() == "7890000000028 - Bolo de fubá" }
        // Climbs from the title to the first clickable view above it, which is the row.
        val row = generateSequence<View>(title) { it.parent as? View }.first { it.isClickable }
        row.performClick()
        // The row shows it chosen.
        assertEquals(android.graphics.Color.LTGRAY, (row.background as android.graphics.drawable.ColorDrawable).color)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val answer = ItemResponseLocalRepository(app).getByItemIdAnd(409, responseOf(checklist).id)
        assertEquals("7890000000028", answer.response)
        // The response is the product's barcode, and the option is its id, 3102.
        assertEquals(3102, answer.option)
        // The row shows the chosen product in place of the picker.
        val item = itemRow(checklist, "Produto recebido")
        assertFalse(item.findViewById<View>(R.id.textViewProductSpinner)!!.isShown)
        val shown = StringBuilder().also { textsOf(item, it) }.toString()
        assertTrue(shown, shown.contains("[Bolo de fubá][7890000000028]"))
    }

    @Test
    fun twoPicturesFromTheItemsCameraAreStoredAsTheItemsFiles() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        // Each call waits until the item holds n files, so the second call proves both pictures
        // are stored.
        for (n in 1..2) pictureOnThePaleteItem(checklist, n)
    }

    @Test
    fun aChecklistRestoredWhileTheGalleryPopUpShowsOpensWithoutItAndThePictureButtonThenOpensTheGallery() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        shadowOf(app).grantPermissions(*br.com.rz2.checklistfacil.utils.Permissions.getCameraVideoPermissions())
        itemRow(checklist, "foto do palete").findViewById<View>(R.id.btnOptionPicture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The screen is turned while the pop-up shows: it is built again from its saved state.
        val saved = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(checklist, it) }
        // A new activity built from the same intent and saved state, as after a rotation; the old
        // one is not destroyed here.
        val restored = Robolectric.buildActivity(ChecklistActivity::class.java, checklist.intent).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects fragments at every depth of the child fragment managers.
        fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        assertFalse(fragments(restored.supportFragmentManager).any { it is br.com.rz2.checklistfacil.common.dialogs.CustomDialogFragment })
        waitFor { findItemRow(restored.window.decorView, "foto do palete") != null }
        itemRow(restored, "foto do palete").findViewById<View>(R.id.btnOptionPicture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == FileManagerActivity::class.java.name })
    }

    /** The [n]th picture from item 412's camera (the old gallery), as the camera screen returns it. */
    private fun pictureOnThePaleteItem(checklist: ChecklistActivity, n: Int) {
        shadowOf(app).grantPermissions(*br.com.rz2.checklistfacil.utils.Permissions.getCameraVideoPermissions())
        itemRow(checklist, "foto do palete").findViewById<View>(R.id.btnOptionPicture)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The first time, the gallery pop-up: the old gallery.
        if (n == 1) (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the app's started intents until the file manager's, skipping any others.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FileManagerActivity::class.java.name }
        val files = Robolectric.buildActivity(FileManagerActivity::class.java, opened).setup().get()
        // The delete and then share FABs are tapped in turn; the camera intent then comes from the
        // file manager's queue of activities started for a result.
        files.findViewById<View>(R.id.delete_fab)!!.performClick()
        files.findViewById<View>(R.id.share_fab)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The camera screen returns the path of the picture it wrote.
        val camera = shadowOf(files).nextStartedActivityForResult.intent
        // A real 64 by 48 JPEG in the cache, so the returned path points at a picture that can be
        // read.
        val picture = java.io.File(app.cacheDir, "capture$n.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        shadowOf(files).receiveResult(camera, Activity.RESULT_OK, Intent().putExtra("captured_file_path", picture.path))
        val itemResponse = ItemResponseLocalRepository(app).getByItemIdAnd(412, responseOf(checklist).id)
        // Waits for the item's file count to reach n: one after the first call, two after the
        // second.
        waitFor { br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository().getItemResponseFiles(itemResponse.id).size == n }
        files.finish()
    }

    @Test
    fun aPictureForTheAiOnThePaleteItemOpensTheAnswerSheetAndConfirmarStoresTheAnswer() {
        connectedOnWifi()
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        // The stand-in's verdict for this test: a text read from the picture (item 412 asks for its revision).
        LocalServer::class.java.getDeclaredField("recognitionVerdict").apply { isAccessible = true }.set(server, com.google.gson.JsonParser.parseString(
            """{"evaluative": {"result": 3, "aiFeedback": null}, "text": {"result": "Palete com três caixas"}}"""))
        itemRow(checklist, "foto do palete").findViewById<View>(R.id.btnImageAttachAi)!!.performClick()
        // The result intent is kept, and the same start is taken off the plain queue, so later
        // reads of nextStartedActivity do not see it.
        val opened = shadowOf(checklist).nextStartedActivityForResult.intent.also { shadowOf(checklist).nextStartedActivity }
        val screen = Robolectric.buildActivity(br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity::class.java, opened).setup()
        // The gallery's pick of one picture, as its screen sends it; the camera preview keeps the main looper busy, so its tasks run one by one.
        val picture = java.io.File(app.cacheDir, "palete.jpg").apply { outputStream().use { android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) } }
        // The camera's view model gets the picture's Uri directly, with the response id, item 412,
        // and the item response id from the intent (0 if missing).
        androidx.lifecycle.ViewModelProvider(screen.get())[ImageRecognitionCameraComposeViewModel::class.java]
            .onEvent(camera.CameraAction.TakePhotoUri(responseOf(checklist).id, 412, opened.getIntExtra("ITEM_RESPONSE_ID", 0), android.net.Uri.fromFile(picture)))
        val end = System.currentTimeMillis() + 30_000
        // Tasks run one at a time, with a 2 ms pause, until the screen finishes or 30 seconds
        // pass.
        while (!screen.get().isFinishing && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(2) }
        screen.pause().stop().destroy()
        // The screen's result code and intent are handed to the checklist by hand.
        shadowOf(checklist).receiveResult(opened, shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = checklist.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<br.com.rz2.checklistfacil.kotlin.checklists.dialogs.ImageRecognitionAnswerBottomSheetDialogFragment>().single().requireView()
        assertEquals("[Palete com três caixas][Confirmar][Descartar][O que a foto do palete mostra?]",
            StringBuilder().also { textsOf(sheet, it) }.toString())
        sheet.findViewById<View>(R.id.primaryButton)!!.performClick()
        waitFor { ItemResponseLocalRepository(app).getByItemIdAnd(412, responseOf(checklist).id).response == "Palete com três caixas" }
    }

    @Test
    fun aSatisfactionSurveyAnsweredSeveralTimesShowsItsFinishScreenAndStartsTheNextResponse() {
        val picker = checklistsOfLojaCentro()
        rows(picker, R.id.recyclerView).first { it.findViewById<TextView>(R.id.label)!!.text.toString() == "Pesquisa de satisfação" }.performClick()
        // The survey row opens a method dialog instead of starting the checklist.
        val method = ShadowDialog.getLatestDialog() as br.com.rz2.checklistfacil.utils.dialog.SelectSatisfactionSurveyDialog
        val form = method.javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(method) as br.com.rz2.checklistfacil.databinding.DialogSelectSatisfactionSurveyBinding
        form.rgMethod.check(R.id.radio_apply_several)
        form.buttonOk.performClick()
        val checklist = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        waitFor { findItemRow(checklist.window.decorView, "bem atendido") != null }
        itemRow(checklist, "bem atendido").findViewById<View>(R.id.da_o_otimo)!!.performClick()

        // On a survey, the finish button asks for confirmation on the checklist screen itself; no
        // conclusion screen is built.
        val binding = ChecklistActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(checklist)
        (binding.javaClass.getField("buttonAreasFinish").get(binding) as View).performClick()
        waitFor { checklist.supportFragmentManager.fragments.any { it is AlertDialogCustom } }
        (checklist.supportFragmentManager.fragments.filterIsInstance<AlertDialogCustom>().single().dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(checklist).peekNextStartedActivity() != null }
        assertTrue(ChecklistResponseLocalRepository(app).getById(responseOf(checklist).id).isCompleted)
        val finish = Robolectric.buildActivity(FinishSatisfactionSurveyActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        assertTrue(finish.findViewById<TextView>(R.id.surveyMessageText)!!.text.toString().contains("Obrigado"))
        val finishForm = finish.javaClass.getDeclaredField("mBinding").apply { isAccessible = true }.get(finish)
        (finishForm.javaClass.getField("continueButton").get(finishForm) as View).performClick()
        // The several-times method opens the survey again for the next person.
        assertEquals(ChecklistActivity::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSatisfactionSurveysFinishScreenRotatedBeforeItsTenSecondsOpensTheNextResponseOnce() {
        val unitId = UnitLocalRepository().units.first { it.name == "Loja Centro" }.id
        // A response for checklist 90 at the Loja Centro unit, created directly with three empty
        // strings.
        val response = br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL(ChecklistResponseLocalRepository(app)).createResponse(90, unitId, "", "", "")
        val intent = Intent(app, FinishSatisfactionSurveyActivity::class.java).putExtra("extra_checklist_response", response)
            .putExtra("extra_checklist_id", 90).putExtra("extra_satisfaction_survey_method", 2)
        val finish = Robolectric.buildActivity(FinishSatisfactionSurveyActivity::class.java, intent).setup()

        // recreate rebuilds the activity as a rotation would, before its timer has fired.
        finish.recreate()
        // Ten seconds of looper time let every pending timer of the old and the new instance run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))

        // Exactly one start of ChecklistActivity, counted over the whole app queue.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == ChecklistActivity::class.java.name })
    }

    @Test
    fun theChecklistsDetailsOpenItsPartialResultAndTheSearchListsTheMatchingItem() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        itemRow(checklist, "Extintores").findViewById<View>(R.id.da_o_otimo)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = ChecklistActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(checklist)
        (binding.javaClass.getField("buttonChecklistDetails").get(binding) as View).performClick()
        val details = Robolectric.buildActivity(br.com.rz2.checklistfacil.kotlin.checklistdetails.views.ChecklistDetailsActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = StringBuilder().also { textsOf(details.window.decorView, it) }.toString()
        assertTrue(texts, texts.contains("Inspeção de segurança"))
        val screen = details.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(details) as app.ui.binding.DetailScreenBinding
        // The unit stands within the window, not pushed below it.
        waitFor { screen.footerText.text.toString() == "Loja Centro" }
        // getGlobalVisibleRect is true only when part of the view lies inside the window.
        assertTrue(screen.footerText.getGlobalVisibleRect(android.graphics.Rect()))
        screen.labelText.performClick()
        // The tap on the label starts the partial result.
        val partial = Robolectric.buildActivity(PartialActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The partial result counts the answer given on the checklist (Ótimo: 1).
        assertTrue(StringBuilder().also { textsOf(partial.window.decorView, it) }.contains("[Ótimo][1]"))

        // The search action runs through the toolbar's menu, as a tap on it would.
        checklist.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_search, 0)
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        val bar = search.findViewById<ViewGroup>(R.id.floatingSearchView)!!
        // The search bar's only direct EditText child.
        val query = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<EditText>().single()
        query.setText("Extint")
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor { findItemRow(search.window.decorView, "Extintores") != null }
        assertEquals(null, findItemRow(search.window.decorView, "saídas de emergência"))
    }

    /**
     * Skips any view that is not VISIBLE, along with its whole subtree, and appends each non-blank
     * text as [text]. A TextView's text comes before its children's, so the string follows the
     * tree in order.
     */
    private fun textsOf(v: View, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrBlank()) out.append('[').append(v.text).append(']')
        if (v is ViewGroup) for (i in 0 until v.childCount) textsOf(v.getChildAt(i), out)
    }

    @Test
    fun aCapturedPictureGetsItsCaptionOnTheDetailsScreenAndIsStoredWithIt() {
        val checklist = openChecklist("Recebimento de mercadorias", "Mercadoria")
        val itemResponse = ItemResponseLocalRepository(app).getByItemIdAnd(412, responseOf(checklist).id)
        shadowOf(app).grantPermissions(*br.com.rz2.checklistfacil.utils.Permissions.getCameraVideoPermissions())
        // Two captures in a row, each with its caption (the second was lost: the details screen looked for picture 2).
        for (caption in listOf("Palete sem avaria", "Palete lacrado")) {
            itemRow(checklist, "foto do palete").findViewById<View>(R.id.btnOptionPicture)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The gallery pop-up: the new gallery, whose camera leads to the details screen.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == FileManagerActivity::class.java.name }
            val files = Robolectric.buildActivity(FileManagerActivity::class.java, opened).setup().get()
            files.findViewById<View>(R.id.delete_fab)!!.performClick()
            files.findViewById<View>(R.id.share_fab)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val cameraIntent = shadowOf(files).nextStartedActivityForResult.intent
            val camera = Robolectric.buildActivity(br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity::class.java, cameraIntent).setup().get()
            // The camera's capture callback with the frame it took.
            val frame = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GREEN) }
            // Reflection proxies answer by method name: rotation 0, the green 64 by 48 frame,
            // width 64 and height 48, and null for any other method.
            val info = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(androidx.camera.core.ImageInfo::class.java)) { _, m, _ -> if (m.name == "getRotationDegrees") 0 else null }
            val image = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(androidx.camera.core.ImageProxy::class.java)) { _, m, _ ->
                when (m.name) { "toBitmap" -> frame; "getImageInfo" -> info; "getWidth" -> 64; "getHeight" -> 48; else -> null }
            }
            // Calls a private method of the camera activity, chosen by name and argument count,
            // through reflection.
            fun call(name: String, vararg args: Any?) = camera.javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(camera, *args)
            // The file field is set from generatePictureFile before saveCompressedPicture runs.
            camera.javaClass.getDeclaredField("file").apply { isAccessible = true }.set(camera, call("generatePictureFile"))
            call("saveCompressedPicture", image)
            waitFor { shadowOf(camera).peekNextStartedActivity() != null }
            val detailsIntent = shadowOf(camera).nextStartedActivity
            val details = Robolectric.buildActivity(NewPictureDetailsActivity::class.java, detailsIntent).setup().get()
            details.binding.inputTextPictureSubtitle.setText(caption)
            details.binding.stopButton.performClick()
            waitFor { details.isFinishing }
            // Done stores the picture with its caption and closes the camera.
            shadowOf(camera).receiveResult(detailsIntent, shadowOf(details).resultCode, shadowOf(details).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(camera.isFinishing)
        }
        val stored = br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository().getItemResponseFiles(itemResponse.id)
        // The labels in capture order, so both captions are stored and matched to their own
        // pictures.
        assertEquals(listOf("Palete sem avaria", "Palete lacrado"), stored.map { it.label })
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
        // Actions are looked up by response id and item 102.
        fun stored() = br.com.rz2.checklistfacil.businessLogic.NewActionBL().getActionsFromItemResponse(response.id.toLong(), 102)
        waitFor { stored().isNotEmpty() }
        assertEquals("Desobstruir a saída dos fundos", stored().single().title)

        itemRow(checklist, "saídas").findViewById<View>(R.id.btnOptionTask)!!.performClick()
        val task = Robolectric.buildActivity(br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        waitFor { node(task, "Input_AddTextInput") != null }
    }

    @Test
    fun backingOutOfTheFirstTasksFormLeavesATaskListWhoseAddButtonOpensANewForm() {
        val checklist = openChecklist("Inspeção de segurança", "Extintores")
        itemRow(checklist, "saídas").findViewById<View>(R.id.btnOptionTask)!!.performClick()
        val task = Robolectric.buildActivity(br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity::class.java, shadowOf(checklist).nextStartedActivity).setup().get()
        waitFor { node(task, "Input_AddTextInput") != null }
        // Going back from the first form leaves the task list, which has the fab and no title
        // field.
        task.onBackPressedDispatcher.onBackPressed()
        waitFor { node(task, "Custom_Fab") != null && node(task, "Input_AddTextInput") == null }
        node(task, "Custom_Fab")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { node(task, "Input_AddTextInput") != null }
    }

    @Test
    fun aStartedChecklistIsDeletedFromTheStartedTabThroughItsDialogAndRestoredFromTheTrash() {
        val response = responseOf(openChecklist("Inspeção de segurança", "Extintores"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as androidx.navigation.fragment.NavHostFragment
        host.navController.navigate(R.id.checklistsFragment)
        // Looks up the view at adapter position 0 on each call, since the list may rebind.
        val row = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { row() != null }
        // The row's menu button, drawn with room to tap (a plain View had none), opens its menu (a popup window holding the menu's list): Excluir.
        row()!!.findViewById<View>(R.id.previewAcoes)!!.also { assertTrue(it.isShown && it.height > 0) }.performClick()
        // The row's menu is a popup window, and its ListView holds MenuItem entries.
        val menu = allViews(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<android.widget.ListView>().first()
        // Finds the delete entry's position by its id rather than by a fixed index.
        val delete = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.action_delete }
        assertEquals("Excluir", (menu.adapter.getItem(delete) as android.view.MenuItem).title.toString())
        // performItemClick with a null view fires the list's item click as a tap would.
        menu.performItemClick(null, delete, menu.adapter.getItemId(delete))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Excluir checklist?", "O checklist e suas respostas serão excluídos deste aparelho."),
            listOf(R.id.txtTitle, R.id.txtSubTitle).map { dialog.findViewById<TextView>(it)!!.text.toString() })
        val confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Excluir" to View.VISIBLE, confirm.text.toString() to confirm.visibility)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ChecklistResponseLocalRepository(app).getById(response.id).isDeletedOnApp)

        // Settings > Lixeira: the row names its unit, and its menu button, tapped where it is drawn, offers Restaurar.
        val settings = Robolectric.buildActivity(br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity::class.java).setup().get()
        val rows = settings.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(settings)
        (rows.javaClass.getField("rowContainer5").get(rows) as View).performClick()
        val trash = Robolectric.buildActivity(br.com.rz2.checklistfacil.kotlin.trash.views.ChecklistResponseTrashActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val trashRow = { trash.findViewById<RecyclerView>(R.id.recycler_view)!!.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor { trashRow() != null }
        assertTrue(allViews(trashRow()!!).any { it is TextView && it.text.toString() == "Loja Centro" })
        val option = trashRow()!!.findViewById<View>(R.id.optionButton)!!
        // The option button's position in the window. The two touch events go to its centre
        // through the decor view, so the window's hit-testing picks the target.
        val at = IntArray(2).also { option.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            trash.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + option.width / 2f, at[1] + option.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val trashMenu = allViews(shadowOf(app).latestPopupWindow.contentView).filterIsInstance<android.widget.ListView>().first()
        assertEquals("Restaurar checklist", (trashMenu.adapter.getItem(0) as android.view.MenuItem).title.toString())
        trashMenu.performItemClick(null, 0, trashMenu.adapter.getItemId(0))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ChecklistResponseLocalRepository(app).getById(response.id).isDeletedOnApp)
    }

    /**
     * A depth-first list of a view and all its descendants, each parent before its children.
     */
    private fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf()

    /** The compose node with this test tag on the activity's screen. */
    private fun node(a: Activity, tag: String): SemanticsNode? =
        nodes(a).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    private fun nodes(a: Activity): List<SemanticsNode> = nodes(a.window.decorView)

    /**
     * Finds every Compose root in the view tree and flattens its unmerged semantics tree, parent
     * before children, so each text node stays separate.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        return all(root).filterIsInstance<ViewRootForTest>().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Searches depth-first for RecyclerViews whose adapter is ItemAdapter, lays each one out at
     * 1080 by 4000, and returns the first bound row whose text contains the query. It gives null
     * when no list has a match.
     */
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

    private companion object {
        /**
         * Checklist 90 with one area holding two items: 901, which is not required, and 902, which
         * is required and which the survey test finds by "bem atendido".
         */
        const val SURVEY = """{"id": 90, "name": "Pesquisa de satisfação", "description": "Clientes", "type": 1, "last_update_date": "2026-12-06 08:00:00", "satisfaction_survey": true, "satisfaction_survey_message": "Obrigado!", "departments": [{"id": 1, "name": "Qualidade"}], "categories": [{"id": 91, "name": "Atendimento", "checklistId": 90, "order": 1, "parent": 0, "items": [{"id": 901, "item": "Observação do cliente", "category_id": 91, "checklist_id": 90, "order": 1, "scale": 4, "weight": 0, "required": false, "not_apply": false}, {"id": 902, "item": "Foi bem atendido?", "category_id": 91, "checklist_id": 90, "order": 2, "scale": 1, "weight": 1, "required": true, "not_apply": false}]}]}"""
    }
}
