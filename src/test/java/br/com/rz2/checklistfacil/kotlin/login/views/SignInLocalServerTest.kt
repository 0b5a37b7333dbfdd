/*
 * Runs end-to-end flows against a LocalServer started on a seed file, driving real activities
 * under Robolectric: sign-in by email then password, MFA, biometric sign-in, the first and the
 * incremental download, and from the main screen its tabs, drawer, FAB menu, More menu, message
 * centre, dashboards and scheduled checklists. setUp starts TestProcess and the server for each
 * test and tearDown ends them. An uncaught-exception handler collects what background threads
 * throw, so tests can require that list to be empty. Most steps go through waitFor, which idles
 * the main looper and polls a condition until a deadline, since network calls run on other
 * threads; private bindings, view models and server state are reached by reflection.
 */
package br.com.rz2.checklistfacil.kotlin.login.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import br.com.rz2.checklistfacil.utils.WizardPreferences
import me.toptas.fancyshowcase.FancyShowCaseView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.login.MfaEvent
import app.ui.binding.ItemRowBaseBinding
import app.ui.binding.LoginFormBinding
import br.com.rz2.checklistfacil.activity.ChecklistActivity
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.activity.PendingChecklistsActivity
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity
import dateformat.DateFormatOptions
import timezone.TimeZoneProvider
import validation.brazil.formatLocalizedDateTime
import br.com.rz2.checklistfacil.activity.UnitFilterActivity
import br.com.rz2.checklistfacil.activity.WorkflowUnitsActivity
import br.com.rz2.checklistfacil.activity.WorkflowsActivity
import app.ui.binding.ImageTextBaseBinding
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebChecklistsActivity
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.StartedOnWebWebViewActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities.ContinuedOnWebChecklistsActivity
import br.com.rz2.checklistfacil.dashboards.activity.DashboardsActivity
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity
import br.com.rz2.checklistfacil.kotlin.actionmanager.views.ActionManagerWebViewActivity
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity
import br.com.rz2.checklistfacil.kotlin.sensors.views.DevicesNotificationActivity
import br.com.rz2.checklistfacil.kotlin.settings.views.SettingsActivity
import br.com.rz2.checklistfacil.activity.MessageActionActivity
import br.com.rz2.checklistfacil.moreMenu.presentation.MoreFragment
import app.moreMenu.MoreMenuViewModel
import app.menu.MoreMenuState
import app.ui.binding.MainScreenBinding2
import menu.model.MenuItem2
import androidx.navigation.fragment.NavHostFragment
import br.com.rz2.checklistfacil.activity.NotificationMessageListActivity
import br.com.rz2.checklistfacil.activity.QRCodeAnamneseListActivity
import br.com.rz2.checklistfacil.R
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListEditBinding
import com.google.android.material.navigation.NavigationView
import br.com.rz2.checklistfacil.features.update.presentation.UpdateActivity
import br.com.rz2.checklistfacil.kotlin.login.dialogs.BiometryBottomSheetDialog
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import localserver.LocalServer
import br.com.rz2.checklistfacil.localserver.TestProcess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in and the first data download against the local server of stubs/server, from
 * the login screen: the development environment, as its environment spinner sets it, points the
 * accounts host at the server, whose /profile makes it every tenant host too. OkHttp and Retrofit
 * really talk to the server, on the app's own background threads.
 */
@RunWith(RobolectricTestRunner::class)
class SignInLocalServerTest {

    /**
     * A fresh server for each test, built on the seed file. Tests read and change its private
     * state (MFA codes, evaluations, tokens, seed, started workflows) to set up or check a flow.
     */
    private lateinit var server: LocalServer
    /** What the app's background threads threw (Crashlytics would end the process on it). */
    private val uncaught = CopyOnWriteArrayList<Throwable>()

    @Before
    fun setUp() {
        // Replaces the default handler for every thread without its own, so their exceptions end
        // up in uncaught instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        TestProcess.start()
        // The seed path is relative to the test run's working directory. The port is the one the
        // app reaches through the development environment; the help-centre test checks a URL on
        // that same port.
        server = LocalServer(Path.of("../stubs/server/seed.json"), 8787)
        server.start()
    }

    @After
    fun tearDown() {
        TestProcess.end(server)
    }

    /** WorkManager keeps its instance in statics that outlive the test. */
    private fun resetWorkManager() {
        // Clearing both static fields by reflection lets WorkManager.initialize run again, which
        // would otherwise throw because an instance from an earlier test is still held.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun signInCreatesTheSessionAndTheFirstUpdateStoresUnitsAndChecklists() {
        val login = signIn("ana@padaria.example", "ana-senha-1")
        // waitForStart returns the intent the login screen started once sign-in succeeded; for
        // this user that is the update screen.
        val update = waitForStart(login, binding(login))
        assertEquals(NewUpdateDataActivity::class.java.name, update.component?.className)
        assertTrue(SessionRepository.getActiveSession().isLogged)
        assertEquals(101L, SessionRepository.getSession().id)
        assertEquals("Padaria Modelo", SessionRepository.getSession().companyName)

        // The update screen is built from that intent, so it gets the extras the login screen put
        // on it.
        val screen = Robolectric.buildActivity(NewUpdateDataActivity::class.java, update).setup().get()
        var failure: Throwable? = null
        var result: Boolean? = null
        // Both observers are attached before waiting. Whichever LiveData fires first ends the wait
        // below, and so does any exception a background thread throws.
        screen.updateViewModel.throwableLiveData.observeForever { failure = it }
        screen.updateViewModel.updateLiveData.observeForever { result = it }
        // 90 seconds instead of the default 30, because the first update downloads everything the
        // user needs from the server.
        waitFor("the update's result", 90) { failure != null || uncaught.isNotEmpty() || result != null }
        assertNull(failure)
        // Comparing with an empty list prints any collected exceptions in the failure message.
        assertEquals(listOf<Throwable>(), uncaught.toList())
        assertEquals(true, result)
        // Names are sorted, so the order in which the repository returns checklists does not
        // matter.
        assertEquals(listOf("Abertura de loja", "Inspeção de segurança", "Limpeza diária", "Recebimento de mercadorias"),
            ChecklistLocalRepository().checklists.map { it.name }.sorted())
        // The update asks for the active units only: the seed's inactive factory stays out.
        assertEquals(listOf("Loja Centro", "Loja Praia", "Obra Jardim"), UnitLocalRepository().units.map { it.name })
        // What the apply button needs stored: item validations, responsibles and the catalog's products.
        assertEquals(false, ItemValidationLocalRepository().isEmpty)
        // Sorted for the same reason; the three responsibles must all have been stored.
        assertEquals(listOf("Gerente", "Produção", "Qualidade"), ResponsibleLocalRepository().dao.queryForAll().map { it.name }.sorted())
        assertTrue(ProductLocalRepository().searchProducts(31, "").isNotEmpty())
    }

    @Test
    fun theDevelopmentEnvironmentChosenOnTheSignInScreensSpinnerSignsInOnThatScreen() {
        // Sets the same build tags as signIn, but the environment is chosen here on the screen's
        // own spinner instead of through the listener signIn calls.
        ShadowBuild.setTags("release-keys")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = binding(login)
        // The screen opens on production; the user picks the development environment on its spinner.
        assertEquals("Produção", form.spinner.selectedItem)
        // Position 1 is the development environment, the same position signIn passes to the
        // listener, and the idle lets the selection's handler run.
        form.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        form.emailInput.setText("ana@padaria.example")
        form.submitButton.performClick()
        // The wait also ends on an error text, so a refused email fails at the error check in
        // waitForStart instead of waiting out the timeout here.
        waitFor("the password step") { form.passwordLayout.visibility == View.VISIBLE || errorOf(form).isNotEmpty() }
        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        assertEquals(NewUpdateDataActivity::class.java.name, waitForStart(login, form).component?.className)
        assertEquals(101L, SessionRepository.getSession().id)
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: on the default 470dp the code screen's list leaves "Alterar número" unbuilt
    fun mfaUserSignsInWithTheCodeTheServerSent() {
        val login = signIn("bruno@padaria.example", "bruno-senha-2")
        val form = binding(login)
        // This user has MFA, so the sign-in starts the validation screen instead of the update
        // screen.
        val ask = waitForStart(login, form)
        assertEquals(MfaValidationActivity::class.java.name, ask.component?.className)

        // Robolectric draws no frames, so this screen's Compose UI is read through semantics nodes
        // (see nodes) and tapped by invoking their OnClick actions directly.
        val mfa = Robolectric.buildActivity(MfaValidationActivity::class.java, ask).setup().get()
        val invalid = "Código inválido. Tente novamente."
        // True when the node's merged Text property holds exactly this string; a node with no text
        // gives an empty list and so false.
        fun says(n: SemanticsNode, text: String) = n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
        fun showing(text: String) = nodes(mfa.window.decorView).any { says(it, text) }
        fun tap(pick: (SemanticsNode) -> Boolean) {
            // Taps the first clickable node the predicate accepts, then idles so the state change
            // the tap posts is applied before the next check.
            nodes(mfa.window.decorView).first { it.config.contains(SemanticsActions.OnClick) && pick(it) }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A wrong code: the screen says so; the message's close icon hides it.
        mfa.viewModel.onEvent(MfaEvent.UpdateOtpText("000000"))
        // The refusal comes back from the server on a background thread, hence waitFor instead of
        // an immediate check.
        tap { says(it, "Confirmar") }
        waitFor("the invalid-code message") { showing(invalid) }
        // One more digit typed into the full field, which keeps the wrong code: the screen stays and the field holds six.
        nodes(mfa.window.decorView).first { it.parent?.config?.getOrElseNullable(SemanticsProperties.TestTag) { null } == "OTP_BOX_5" }
            .config[SemanticsActions.InsertTextAtCursor].action!!(androidx.compose.ui.text.AnnotatedString("5"))
        shadowOf(Looper.getMainLooper()).idle()
        // The field is already full, so the extra digit inserted into the last box is not taken
        // and the value stays at six characters.
        assertEquals("000000", mfa.viewModel.codeInputState.value)
        // The only clickable button without text here is the message's close icon; tapping it
        // hides the message, which the check after the next tap relies on.
        tap { it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button && !it.config.contains(SemanticsProperties.Text) }
        // "Alterar número" opens the backup codes: a wrong one gets the same message; "Voltar" goes back.
        tap { says(it, "Alterar número") }
        // The message must be gone before the backup code is tried, so the following wait proves
        // the backup path shows it anew.
        assertFalse(showing(invalid))
        mfa.viewModel.onEvent(MfaEvent.UpdateOtpBackupText("111111"))
        tap { says(it, "Verificar código") }
        waitFor("the backup code's invalid-code message") { showing(invalid) }
        tap { says(it, "Voltar") }
        // The server keeps the code it issued for this user at sign-in; the test reads it directly
        // from the server.
        val code = server.mfaCodeFor("bruno@padaria.example")
        // What the screen's code field and submit button send.
        mfa.viewModel.onEvent(MfaEvent.UpdateOtpText(code))
        mfa.viewModel.onEvent(MfaEvent.SetShouldNotAskMfaAgain(true))
        mfa.viewModel.onEvent(MfaEvent.ValidateMfa(code))
        // The screen finishes once the server accepts the code, leaving the result code checked
        // next.
        waitFor("the code accepted") { mfa.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(mfa).resultCode)

        // Robolectric does not pass the finished screen's result back by itself, so it is handed
        // to the login screen here; the login screen then goes on to the update screen.
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, null)
        val update = waitForStart(login, form)
        assertEquals(NewUpdateDataActivity::class.java.name, update.component?.className)
        assertEquals(102L, SessionRepository.getSession().id)
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone's height: the form leaves the list no room on the default 470dp
    fun theNextStartListsTheSavedEmailAndItsRowSignsIn() {
        val first = signIn("ana@padaria.example", "ana-senha-1")
        // The first sign-in saves the email; logoutUser ends the session while the saved address
        // stays for the next start.
        waitForStart(first, binding(first))
        SessionRepository.logoutUser("ana@padaria.example")

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = binding(login)
        // The row exists only once the list has bound position 0, which happens after the saved
        // emails are loaded.
        waitFor("the saved e-mail's row") { form.itemList.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<ItemRowBaseBinding>(form.itemList.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("ana@padaria.example", row.titleText.text.toString())
        // The row's end panel fills the email field; the test then goes through the same two steps
        // signIn does.
        row.endPanel.performClick()
        waitFor("the e-mail from the row") { form.emailInput.text.toString() == "ana@padaria.example" }
        form.submitButton.performClick()
        waitFor("the password step") { form.passwordLayout.visibility == View.VISIBLE || errorOf(form).isNotEmpty() }
        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        assertEquals(NewUpdateDataActivity::class.java.name, waitForStart(login, form).component?.className)
    }

    @Test
    @Config(qualifiers = "land") // the landscape form (ScrollFormBinding) has no help link and no progress row
    fun aLandscapeDeviceSignsInOnItsForm() {
        val login = signIn("ana@padaria.example", "ana-senha-1")
        // The same helpers work in landscape because they only touch the fields both orientations'
        // forms have.
        assertEquals(NewUpdateDataActivity::class.java.name, waitForStart(login, binding(login)).component?.className)
    }

    @Test
    fun firstSignInOnAFingerprintDeviceOffersTheBiometrySheetAndAfterSairItsButtonSignsIn() {
        // Declaring a fingerprint feature is what leads the login screen to offer the biometry
        // sheet after sign-in.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        // Finds the one shown view whose text matches; single throws when none or more than one
        // visible view carries the text.
        fun byText(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }
        // The sheet's confirm button, "Ativar", registers ana for the biometric sign-in; the first update goes on.
        val main = mainScreen { login ->
            waitFor("the biometry sheet") { login.supportFragmentManager.findFragmentByTag(BiometryBottomSheetDialog.TAG) != null }
            // While the sheet is open the login screen must not have moved on to the update screen
            // yet.
            assertNull(shadowOf(login).peekNextStartedActivity())
            byText((login.supportFragmentManager.findFragmentByTag(BiometryBottomSheetDialog.TAG) as BiometryBottomSheetDialog).requireView(), "Ativar").performClick()
        }
        // More > Sair; the login screen's "Entrar com biometria" and a matched finger sign ana in again.
        moreMenu(main).onMenuItemSelected(MenuItem2.EXIT)
        // The idle lets the exit confirmation dialog show before its positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var next: Intent? = null
        // Each pass drains every started intent and keeps the last one aimed at LoginActivity; the
        // elvis keeps an earlier find, because drained intents are gone from the queue.
        waitFor("the sign-in") { next = generateSequence { shadowOf(main).nextStartedActivity }.lastOrNull { it.component?.className == LoginActivity::class.java.name } ?: next; next != null }
        // Built from that intent, so the login screen opens as the sign-out launched it.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        byText(login.window.decorView, "Entrar com biometria").performClick()
        // Robolectric's biometric prompt shadow reports success to the prompt the button opened.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(NewUpdateDataActivity::class.java.name, waitForStart(login, binding(login)).component?.className)
        assertTrue(SessionRepository.getActiveSession().isLogged)
    }

    @Test
    fun theIncrementalUpdateRunsItsStepsAndOpensTheMainScreen() {
        val login = signIn("bruno@padaria.example", "bruno-senha-2")
        // This user has MFA too, so the same code round trip as in the MFA test comes first.
        val ask = waitForStart(login, binding(login))
        val mfa = Robolectric.buildActivity(MfaValidationActivity::class.java, ask).setup().get()
        val code = server.mfaCodeFor("bruno@padaria.example")
        mfa.viewModel.onEvent(MfaEvent.UpdateOtpText(code))
        mfa.viewModel.onEvent(MfaEvent.ValidateMfa(code))
        waitFor("the code accepted") { mfa.isFinishing }
        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, null)
        waitForStart(login, binding(login))
        // The sign-in must have stored this flag for the account; it picks the update screen built
        // below.
        assertTrue(UserConfig.getBoolean("incrementalUpdate", false))

        // The screen MainActivity.startUpdateDataActivity opens for this config.
        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // Ends on the next started screen or on a collected exception, so a background crash fails
        // fast instead of after 90 seconds.
        waitFor("the update's end", 90) { shadowOf(update).peekNextStartedActivity() != null || uncaught.isNotEmpty() }
        assertEquals(listOf<Throwable>(), uncaught.toList())
        assertEquals(MainActivity::class.java.name, shadowOf(update).nextStartedActivity.component?.className)
        // containsAll, since the check only needs the two shops to have been stored.
        assertTrue(UnitLocalRepository().units.map { it.name }.containsAll(listOf("Loja Centro", "Loja Praia")))
    }

    /** Ana's sign-in and first update, then the main screen the update opens. */
    private fun mainScreen(beforeUpdate: (LoginActivity) -> Unit = {}): MainActivity {
        // WorkManager starts over on each call, so a test that reaches the main screen twice gets
        // a fresh instance each time.
        resetWorkManager()
        // Initialized by hand after the reset, with a default configuration, since the statics now
        // hold nothing.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        // beforeUpdate runs against the login screen before the update screen is built, as the
        // biometry test uses it to answer the sheet.
        val login = signIn("ana@padaria.example", "ana-senha-1").also(beforeUpdate)
        val screen = Robolectric.buildActivity(NewUpdateDataActivity::class.java, waitForStart(login, binding(login))).setup().get()
        // The update screen opens Main after its closing animation: the clock runs on.
        waitFor("the main screen", 90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); shadowOf(screen).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
    }

    @Test
    fun theDrawersQrCodeAnamneseItemListsTheServersEvaluationItems() {
        val main = mainScreen()
        // Draining the queue first means the next intent read is the one the drawer item started.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        // performIdentifierAction returns true only when the item exists and its selection was
        // handled.
        assertTrue(main.findViewById<NavigationView>(R.id.n_7f0a04de)!!.menu.performIdentifierAction(R.id.action_anamnese_qrcode, 0))
        val list = Robolectric.buildActivity(QRCodeAnamneseListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The wait ends once the adapter holds exactly one evaluation item from the server.
        waitFor("the evaluation items") { list.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
    }

    @Test
    fun theMessageCentreListsTheNotificationsAndAMessagesThreadTakesAReply() {
        val login = signIn("ana@padaria.example", "ana-senha-1")
        waitForStart(login, binding(login))
        val app = RuntimeEnvironment.getApplication()
        // The list is started through the application, so its intent is read from the
        // application's shadow; false opens the notifications and true the messages.
        NotificationMessageListActivity.startActivity(app, false)
        val notifications = Robolectric.buildActivity(NotificationMessageListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor("the notifications") { notifications.findViewById<RecyclerView>(R.id.recyclerViewList)!!.adapter?.itemCount == 1 }
        NotificationMessageListActivity.startActivity(app, true)
        val messages = Robolectric.buildActivity(NotificationMessageListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rows = messages.findViewById<RecyclerView>(R.id.recyclerViewList)!!
        waitFor("the messages") { rows.adapter?.itemCount == 1 }
        // Measuring and laying out the list by hand creates the row views that getChildAt(0)
        // needs.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).findViewById<View>(R.id.linearLayoutMain)!!.performClick()
        val message = Robolectric.buildActivity(MessageActionActivity::class.java, shadowOf(messages).nextStartedActivity).setup().get()
        // The thread's list, reply field and send button live in the activity's private binding,
        // read here by reflection.
        val screen = MessageActionActivity::class.java.getDeclaredField("mBinding").apply { isAccessible = true }.get(message) as ListEditBinding
        waitFor("the thread") { screen.itemList.adapter?.itemCount == 1 }
        screen.messageInput.setText("Confirmado, estaremos prontos.")
        // The reply is sent from here, and the wait below expects it to appear as a second entry
        // in the thread.
        screen.secondImage.performClick()
        waitFor("the reply in the thread") { screen.itemList.adapter?.itemCount == 2 }
    }

    @Test
    fun theMoreMenusEntriesOpenTheirScreensAndASecondSignInStoresTheSchedulesAgain() {
        // A var because the test signs in a second time and points it at the new main screen.
        var main = mainScreen()
        // Reads the scheduled tab's badge count from the main screen's private binding, or null
        // without a badge. The lambda reads the variable main, so after main is reassigned it
        // reads the new screen's badge.
        val scheduled = { MainActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main)
            .let { (it as MainScreenBinding2).bottomNavigation.getBadge(R.id.scheduledChecklistsFragment)?.number } }
        val first = scheduled()
        // At least one schedule must be counted after the first download.
        assertTrue((first ?: 0) > 0)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val menu = moreMenu(main)
        // Selects an entry and returns the intent it started, after checking that no background
        // exception arrived while waiting.
        fun opened(item: MenuItem2): Intent {
            menu.onMenuItemSelected(item)
            waitFor("$item") { shadowOf(main).peekNextStartedActivity() != null || uncaught.isNotEmpty() }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            return shadowOf(main).nextStartedActivity
        }
        for ((item, screen) in listOf(MenuItem2.CONFIG to SettingsActivity::class.java, MenuItem2.DASHBOARD to DashboardsActivity::class.java,
                MenuItem2.ANALYTICS_BI to AnalyticsBiActivity::class.java, MenuItem2.STARTED_ON_THE_WEB to StartedOnWebChecklistsActivity::class.java,
                MenuItem2.CONTINUED_ON_THE_WEB to ContinuedOnWebChecklistsActivity::class.java, MenuItem2.ANALIZED to ChecklistAnalysisComponentActivity::class.java,
                MenuItem2.ACTION_MANAGER to ActionManagerWebViewActivity::class.java, MenuItem2.DEVICES to DevicesNotificationActivity::class.java)) {
            val intent = opened(item)
            assertEquals(screen.name, intent.component?.className)
            // Each screen is also built from its intent, so a crash in its setup fails the test.
            Robolectric.buildActivity(screen, intent).setup()
        }
        // The help centre opens the page of the hash the server signs for the user; no action plan app: its store page.
        assertTrue(opened(MenuItem2.HELP_CENTER).data.toString().startsWith("http://127.0.0.1:8787/"))
        assertEquals("market://details?id=br.com.rz2.checklistfacilpa", opened(MenuItem2.GO_TO_ACTION_PLAN_APPLICATION).data.toString())

        // Leaving through More's exit entry, confirmed in its dialog, must end the session and go
        // back to sign-in.
        menu.onMenuItemSelected(MenuItem2.EXIT)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the started intents on every pass until one of them targets LoginActivity.
        waitFor("the sign-in") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == LoginActivity::class.java.name } }
        assertFalse(SessionRepository.getActiveSession().isLogged)

        // The second sign-in's update stores the schedules again, and the More tab loads again.
        main = mainScreen()
        // The badge matches the first count, so the second download stored the schedules again
        // without losing or doubling them.
        assertEquals(first, scheduled())
        // Waits again for the More menu to load, now on the new main screen.
        moreMenu(main)
    }

    @Test
    fun theMainScreensTabsShowTheirContentTheFilterDrawerItsOrdersAndTheTutorialItsNextTip() {
        val main = mainScreen()
        // The tutorial's first tip points at the started tab; a tap records that step and the next tip shows.
        val tip = { (main.window.decorView as ViewGroup).children.filterIsInstance<FancyShowCaseView>().singleOrNull() }
        assertEquals(main.getString(R.string.SR_a_04_explanation), tip()!!.findViewById<TextView>(R.id.txtTutorialInstruction)!!.text.toString())
        val at = SystemClock.uptimeMillis()
        // Down and up share one timestamp and one point, forming a single tap on the tip.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) tip()!!.dispatchTouchEvent(MotionEvent.obtain(at, at, action, 10f, 10f, 0))
        // A second of clock lets the tip's dismissal and the next tip's delayed show run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(WizardPreferences.getStepStatus(WizardPreferences.WizardStep.STARTED_CHECKLISTS_TAB, false))
        assertEquals(main.getString(R.string.SR_a_03_explanation), tip()!!.findViewById<TextView>(R.id.txtTutorialInstruction)!!.text.toString())

        // Nothing started or completed yet: those tabs show their empty states; the scheduled tab lists the seed's schedule.
        val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment
        // Navigates to a tab, waits until the fragment now shown passes done, then returns its
        // view.
        fun tab(id: Int, done: (View) -> Boolean): View {
            host.navController.navigate(id)
            waitFor("tab $id") { host.childFragmentManager.primaryNavigationFragment?.view?.let(done) == true }
            return host.childFragmentManager.primaryNavigationFragment!!.requireView()
        }
        // A hidden view yields the string "null", since toString runs on the null the takeIf
        // gives, so a hidden empty state fails the comparison.
        val text = { view: View, id: Int -> view.findViewById<TextView>(id)!!.takeIf { it.isShown }?.text.toString() }
        // A set adapter marks the started tab as loaded before its empty-state text is compared.
        assertEquals(main.getString(R.string.n_7f1407eb), text(tab(R.id.checklistsFragment) { it.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter != null }, R.id.rowPairsLayout))
        // In the completed tab the hidden scroll view marks the loaded empty state.
        assertEquals(main.getString(R.string.no_checklists_completed_title), text(tab(R.id.concludedChecklistsFragment) { it.findViewById<View>(R.id.nestedScrollView)!!.visibility == View.GONE }, R.id.rowPairsLayout))
        // The scheduled tab must have bound a row at position 0; that row's name, unit, number and
        // status are then compared.
        val row = tab(R.id.scheduledChecklistsFragment) { it.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0) != null }
            .findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("Abertura de loja", "Loja Centro", "#501", main.getString(R.string.in_time)),
            listOf(R.id.name, R.id.local, R.id.textview_evaluationId, R.id.textview_status).map { text(row, it) })

        // The scheduled tab's filter action opens the filter drawer with its order options.
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The activity shadow runs the options item as a toolbar click would.
        shadowOf(main).clickMenuItem(R.id.action_open_drawer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A frame's draw runs computeScroll, which settles the drawer's slide.
        waitFor("the filter drawer") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
        val orders = main.findViewById<Spinner>(R.id.spinner_schedule_order)!!.adapter
        // The spinner's options, in order, must equal the string array the app defines for
        // schedule orders.
        assertEquals(main.resources.getStringArray(R.array.schedule_order).toList(), (0 until orders.count).map { orders.getItem(it).toString() })
        // Filtrar with an evaluation number that isn't the schedule's closes the drawer and leaves the list empty under
        // the filter banner; Limpar filtro brings the row back.
        val listed = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount }
        val banner = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.linearLayoutFilters)?.isShown == true }
        main.findViewById<EditText>(R.id.editTextScheduleSearch)!!.setText("7002")
        main.findViewById<View>(R.id.button_filter)!!.performClick()
        // Drawer closed, filter banner shown and an empty list must all hold at once.
        waitFor("the filtered list") { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.END) && banner() && listed() == 0 }
        main.findViewById<View>(R.id.button_filter_clean)!!.performClick()
        // Clearing the filter hides the banner and lists the one schedule again.
        waitFor("the schedule again") { !banner() && listed() == 1 }
        assertEquals(listOf<Throwable>(), uncaught.toList())
    }

    @Test
    fun aChecklistCompletedOnTheWebReturnsToItsListWithTheCompletedDialog() {
        // Ana's checklists in progress: one started on the web, one started on the app and continued on the web.
        @Suppress("UNCHECKED_CAST")
        val evaluations = LocalServer::class.java.getDeclaredField("evaluations").apply { isAccessible = true }.get(server) as MutableMap<Int, com.google.gson.JsonObject>
        // Platform "w" and "a" are meant to place 9001 in the started-on-web list and 9002 in the
        // continued-on-web list.
        for ((id, platform) in listOf(9001 to "w", 9002 to "a")) evaluations[id] = com.google.gson.JsonParser.parseString(
            """{"evaluationId": $id, "uuid": "web-$id", "user_id": 101, "status": 2, "platform": "$platform", "version_id": 1, "unit_id": 1, "start_date": "2026-12-14 09:00:00"}""").asJsonObject
        // An online device: the validated network the app's network callback reads.
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // The network Robolectric reports is given internet and validated capabilities so the app
        // sees the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        location3.ConnectivityChecker.refresh()
        val main = mainScreen()
        val menu = moreMenu(main)
        // Both lists run the same steps in turn on one main screen and one More menu.
        for ((item, screen) in listOf(MenuItem2.STARTED_ON_THE_WEB to StartedOnWebChecklistsActivity::class.java, MenuItem2.CONTINUED_ON_THE_WEB to ContinuedOnWebChecklistsActivity::class.java)) {
            menu.onMenuItemSelected(item)
            waitFor("$item") { shadowOf(main).peekNextStartedActivity() != null }
            val list = Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
            // Rows are found by their semantics text, since both lists show the same checklist
            // name.
            fun rows() = nodes(list.window.decorView).filter { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Inspeção de segurança" } }
            waitFor("the checklist's row") { rows().isNotEmpty() }
            // single fails if the row shows more than once.
            rows().single().config[SemanticsActions.OnClick].action!!.invoke()
            // The web view answers as it does once the web checklist was completed.
            val web = shadowOf(list).nextStartedActivityForResult.intent
            assertEquals(StartedOnWebWebViewActivity::class.java.name, web.component?.className)
            // This extra and value make up the result the web view sends once its checklist is
            // completed.
            shadowOf(list).receiveResult(web, Activity.RESULT_OK, Intent().putExtra(StartedOnWebWebViewActivity.MODE_BACK_EXTRA_KEY, StartedOnWebWebViewActivity.CHECKLIST_COMPLETED_URL))
            // The completed dialog is recognised by its Compose test tag inside the latest
            // dialog's window.
            waitFor("the completed dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && nodes(ShadowDialog.getLatestDialog().window!!.decorView).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "ChecklistOnWebDialog" } }
            assertEquals(listOf<Throwable>(), uncaught.toList())
            // The list, loaded again, holds the server's row once.
            waitFor("the list loaded again") { rows().size == 1 }
            // Dismissed so the next list's dialog becomes the latest one.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun theListContinuedOnTheWebLoadedAgainWhenTheConnectionReturnsHoldsItsChecklistOnce() {
        @Suppress("UNCHECKED_CAST")
        val evaluations = LocalServer::class.java.getDeclaredField("evaluations").apply { isAccessible = true }.get(server) as MutableMap<Int, com.google.gson.JsonObject>
        evaluations[9002] = com.google.gson.JsonParser.parseString(
            """{"evaluationId": 9002, "uuid": "web-9002", "user_id": 101, "status": 2, "platform": "a", "version_id": 1, "unit_id": 1, "start_date": "2026-12-14 09:00:00"}""").asJsonObject
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        // Kept so the same network can be taken offline and brought back.
        val network = cm.activeNetwork
        val online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(network, online)
        location3.ConnectivityChecker.refresh()
        val main = mainScreen()
        moreMenu(main).onMenuItemSelected(MenuItem2.CONTINUED_ON_THE_WEB)
        waitFor("the list's screen") { shadowOf(main).peekNextStartedActivity() != null }
        val list = Robolectric.buildActivity(ContinuedOnWebChecklistsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        fun rows() = nodes(list.window.decorView).filter { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Inspeção de segurança" } }
        waitFor("the checklist's row") { rows().isNotEmpty() }
        // The connection drops (the connection problem replaces the list) and returns: the list loads from its first page again.
        for ((caps, shown) in listOf(null to false, online to true)) {
            shadowOf(cm).setNetworkCapabilities(network, caps)
            location3.ConnectivityChecker.refresh()
            // Each pass moves the clock on by a second so delayed reloads run.
            waitFor("the list shown: $shown") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); rows().isNotEmpty() == shown }
        }
        // Exactly one row, so loading again from the first page did not keep the rows listed
        // before the drop.
        assertEquals(1, rows().size)
        assertEquals(listOf<Throwable>(), uncaught.toList())
    }

    @Test
    fun theFabMenusWorkflowStartsOnTheUnitPickedAndOpensItsFirstStepsChecklist() {
        // What a device holds: the sticky battery broadcast a new response records.
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
        val main = mainScreen()
        // Draining the queue first means the next intent read is the one the FAB started.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        val screen = MainActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main) as MainScreenBinding2
        // The FAB menu's buttons carry their jobs' labels.
        screen.secondaryFab.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("Criar plano de ação", "Aplicar checklist", "Ficha de inspeção", "Serviços Sienge", "Iniciar workflow"),
            listOf(screen.textAction1, screen.textAction2, screen.textAction3, screen.textAction4, screen.textAction5).map { it.takeIf { v -> v.isShown }?.text.toString() })
        // The fifth button is the workflow entry whose label was checked above.
        screen.fabAction5.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start may be recorded on the main activity or on the application, so both are tried.
        val workflows = Robolectric.buildActivity(WorkflowsActivity::class.java, shadowOf(main).nextStartedActivity ?: app.nextStartedActivity).setup().get()
        val list = workflows.findViewById<RecyclerView>(R.id.recyclerView)!!
        // laidOut builds the rows, so childCount counts them; one workflow is expected.
        waitFor("the workflows") { laidOut(list).childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor("the unit picker") { shadowOf(workflows).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        // The controller is kept so the picker can be paused and resumed after the filter result.
        val pickerScreen = Robolectric.buildActivity(WorkflowUnitsActivity::class.java, shadowOf(workflows).nextStartedActivity ?: app.nextStartedActivity).setup()
        val picker = pickerScreen.get()
        val units = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the units") { laidOut(units).childCount == 2 }
        // Above the rows, the empty state's text and button stay hidden with it.
        assertEquals(listOf(false, false), listOf(R.id.textViewTitleNoChecklist, R.id.buttonCleanFilters).map { picker.findViewById<View>(it)!!.isShown })
        // Menu > Filtrar: the unit type filter offers the stored units' types; Loja, Filtrar keeps the two shops.
        shadowOf(picker).clickMenuItem(R.id.menu_filter)
        val asked = shadowOf(picker).nextStartedActivityForResult.intent
        // Robolectric lists a start for result among the plain starts too: taken off, it can't pass for the first step's.
        assertSame(asked, shadowOf(picker).nextStartedActivity)
        val filter = Robolectric.buildActivity(UnitFilterActivity::class.java, asked).setup().get()
        val types = filter.findViewById<Spinner>(R.id.unit_type_spinner)!!
        // The type spinner offers a placeholder first, then the unit types the stored units have.
        assertEquals(listOf("Selecione", "Loja", "Obra"), (0 until types.count).map { types.getItemAtPosition(it) })
        types.setSelection(1)
        ArrayList<View>().also { filter.window.decorView.findViewsWithText(it, "Filtrar", View.FIND_VIEWS_WITH_TEXT) }.single { (it as TextView).text == "Filtrar" }.performClick()
        // Hands the filter screen's result code and intent back to the picker as the system would
        // when it finishes.
        shadowOf(picker).receiveResult(asked, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Pausing and resuming the picker lets it apply the received filter before the list is
        // read again.
        pickerScreen.pause().resume()
        waitFor("the filtered units") { laidOut(units).childCount == 2 }
        // Each row's data binding holds the unit name shown on it.
        val rows = (0 until units.childCount).map { DataBindingUtil.getBinding<ImageTextBaseBinding>(units.getChildAt(it))!! }
        assertEquals(listOf("Loja Centro", "Loja Praia"), rows.map { it.textView.text.toString() })
        // Choosing the first unit starts the workflow on it, and the first step's checklist opens
        // next.
        rows[0].root.performClick()
        waitFor("the first step") { shadowOf(picker).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        val step = Robolectric.buildActivity(ChecklistActivity::class.java, shadowOf(picker).nextStartedActivity ?: app.nextStartedActivity).setup().get()
        // The step's items are found among the texts of every TextView in the laid-out window.
        waitFor("the step's items") { texts(laidOut(step.window.decorView)).any { it.contains("Vitrine abastecida?") } }
        // The server started the workflow on Loja Centro; the step's response is stored under the evaluation it gave.
        @Suppress("UNCHECKED_CAST")
        val started = LocalServer::class.java.getDeclaredField("startedWorkflows").apply { isAccessible = true }.get(server) as Map<Int, com.google.gson.JsonObject>
        // startedWorkflows maps each evaluation id the server gave to its start request; the one
        // for unit 1 names the evaluation the response must be stored under.
        val evaluation = started.entries.single { it.value.get("unitId").asInt == 1 }.key
        val response = ChecklistResponseLocalRepository().getByEvaluationId(evaluation)
        // The stored response must be for checklist 3 at unit 1 and marked as a workflow.
        assertEquals(Triple(3, 1, true), Triple(response.checklistId, response.unityId, response.isWorkflow))
        assertEquals(listOf<Throwable>(), uncaught.toList())
    }

    /**
     * Forces an exact 1080 by 1920 measure and layout, so a RecyclerView creates its child views
     * though no frame is drawn.
     */
    private fun <T : View> laidOut(view: T): T {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        return view
    }

    /**
     * Every TextView's text under the view, depth first; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> listOf()
    }

    /** The compose semantics (merged) under the view, laid out (Robolectric draws no frames, where compose lays out). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(root: View): List<SemanticsNode> {
        // all lists the view and each of its descendants; walk lists a semantics node and all
        // nodes below it.
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf()
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // Each Compose root is measured and laid out first, so its semantics tree reflects the
        // current state.
        return all(root).filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); walk(it.semanticsOwner.rootSemanticsNode) }
    }

    /** Taps the More tab and waits for its menu. */
    private fun moreMenu(main: MainActivity): MoreMenuViewModel {
        val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment
        // The idle lets the More fragment be created before it is looked up.
        host.navController.navigate(R.id.navigation_more)
        shadowOf(Looper.getMainLooper()).idle()
        val more = host.childFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        // The view model sits behind a by-lazy delegate, so the field holds a Lazy whose value is
        // the view model.
        val vm = (MoreFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(more) as Lazy<*>).value as MoreMenuViewModel
        // Success means the menu's entries have loaded, so onMenuItemSelected can act on them.
        waitFor("the menu") { vm.actionsFlow.value is MoreMenuState.Success }
        // Draining here means a caller's next peek sees only what a menu entry started.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        return vm
    }

    @Test
    fun theReportsEntryDrawsTheDashboardsChartsAndItsPeriodFilterAsksTheServerAgain() {
        // One of ana's evaluations synced 40 days ago: outside the default period (the last 7 days), inside the last 60.
        @Suppress("UNCHECKED_CAST")
        val evaluations = LocalServer::class.java.getDeclaredField("evaluations").apply { isAccessible = true }.get(server) as MutableMap<Int, com.google.gson.JsonObject>
        // Forty days before now, written in the date format the server's other start dates use.
        val started = java.time.LocalDateTime.now().minusDays(40).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        evaluations[9101] = com.google.gson.JsonParser.parseString(
            """{"evaluationId": 9101, "user_id": 101, "status": 2, "version_id": 1, "unit_id": 1, "start_date": "$started"}""").asJsonObject
        val main = mainScreen()
        moreMenu(main).onMenuItemSelected(MenuItem2.DASHBOARD)
        waitFor("the dashboards") { shadowOf(main).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(DashboardsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val cards = screen.findViewById<ViewGroup>(R.id.linearLayoutContent)!!
        val synced = { cards.children.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.text_view_number_value)?.takeIf { v -> v.isShown } }?.text?.toString() }
        // Four cards with a synced count of 0: the default period leaves the added evaluation out.
        runDashboardWork { cards.childCount == 4 && synced() == "0" }
        // Each of the seed's charts in its card: the number, the bars, the donut and the gauge, none empty.
        assertEquals(listOf("Avaliações sincronizadas", "Avaliações por checklist", "Concluídas e em andamento", "Conclusão"),
            cards.children.map { it.findViewById<TextView>(R.id.d_title_txt)!!.text.toString() }.toList())
        // Every card shows its chart content, so none came back empty.
        assertTrue(cards.children.all { it.findViewById<View>(R.id.chart_content_layout)!!.isShown })

        // The filter action opens the filters; the last 60 days, then Filtrar: the drawer closes and the server counts the evaluation.
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        shadowOf(screen).clickMenuItem(R.id.action_filters)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("the filters") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
        val periods = screen.findViewById<Spinner>(R.id.n_7f0a05e8)!!
        // The period spinner opens on the last 7 days, and position 2 is expected to be the 60-day
        // period.
        assertEquals("Últimos 7 dias", periods.selectedItem.toString())
        periods.setSelection(2)
        screen.findViewById<View>(R.id.n_7f0a0114)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The synced count turns 1 once the work for the new period has run.
        runDashboardWork { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.END) && cards.childCount == 4 && synced() == "1" }

        // Região lists the update's regions, with its buttons in a colour on the white dialog; Zona Sul, OK, Filtrar:
        // the request carries region 2 and the server counts none (9101 is at Loja Centro, region 1).
        fun regions(): RecyclerView {
            screen.findViewById<View>(R.id.n_7f0a041b)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return laidOut(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_filter_dash)!!)
        }
        val rows = regions()
        assertEquals(listOf("Centro", "Zona Sul"), rows.children.map { it.findViewById<TextView>(R.id.itemNameCheckTxt)!!.text.toString() }.toList())
        val buttons = listOf(R.id.button_clean, R.id.button_ok).map { ShadowDialog.getLatestDialog().findViewById<TextView>(it)!! }
        // Only buttons shown and not drawn in white are counted, so both must be visible on the
        // white dialog.
        assertEquals(listOf("Limpar filtro", "OK"), buttons.filter { it.isShown && it.currentTextColor != android.graphics.Color.WHITE }.map { it.text.toString() })
        // Row 1 is the second region; OK stores the choice, and the region field must show it.
        rows.getChildAt(1).performClick()
        buttons[1].performClick()
        assertEquals("Zona Sul", screen.findViewById<TextView>(R.id.n_7f0a06d8)!!.text.toString())
        screen.findViewById<View>(R.id.n_7f0a0114)!!.performClick()
        // Back to 0, since the added evaluation is at a unit of region 1.
        runDashboardWork { cards.childCount == 4 && synced() == "0" }
        // Opening the dialog again shows the second region still checked.
        assertTrue(regions().getChildAt(1).findViewById<android.widget.CheckBox>(R.id.itemNameCheckBox)!!.isChecked)
        assertEquals(listOf<Throwable>(), uncaught.toList())
    }

    @Test
    fun chartsTheServerNoLongerHasStillEndTheDashboardsLoading() {
        val main = mainScreen()
        moreMenu(main).onMenuItemSelected(MenuItem2.DASHBOARD)
        waitFor("the dashboards") { shadowOf(main).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(DashboardsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The dashboard lists its four charts; then they are gone from the server, which answers each with 404.
        val wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        // WorkManager's database is read on a single-thread pool instead of the main thread, and
        // get waits for each read.
        val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
        fun specs() = pool.submit<List<androidx.work.impl.model.WorkSpec>> {
            wm.workDatabase.workSpecDao().let { dao -> dao.getAllWorkSpecIds().mapNotNull { dao.getWorkSpec(it) } } }.get()
        val list = specs().single { it.workerClassName.endsWith(".MyDashboardWorker") }
        // Starting the list worker by hand makes it enqueue one chart worker per chart; four are
        // expected.
        pool.submit { wm.processor.startWork(androidx.work.impl.StartStopToken(androidx.work.impl.model.WorkGenerationalId(list.id, list.generation))) }.get()
        waitFor("the dashboard's chart requests") { specs().count { it.workerClassName.endsWith(".ChartWorker") } == 4 }
        // The seed's dashboard items are emptied only after the chart work is enqueued, so each
        // chart request reaches a server without that chart.
        pool.shutdown()
        (LocalServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as com.google.gson.JsonObject)
            .getAsJsonObject("dashboard").getAsJsonArray("items").let { items -> while (items.size() > 0) items.remove(0) }
        val cards = screen.findViewById<ViewGroup>(R.id.linearLayoutContent)!!
        // Passing means the four cards end their loading even though every chart request failed.
        runDashboardWork { cards.childCount == 4 }
    }

    /** The host's part (a device's job scheduler): WorkManager's processor runs the dashboard work the screen enqueued. */
    private fun runDashboardWork(done: () -> Boolean) {
        val wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
        // Ids already started, so a worker still listed as enqueued is not started twice.
        val started = mutableSetOf<String>()
        waitFor("the dashboard's charts", 60) {
            // Each pass starts every enqueued dashboard worker not yet started, on the pool; get
            // blocks until the pass ends before done is checked.
            pool.submit {
                val dao = wm.workDatabase.workSpecDao()
                dao.getAllWorkSpecIds().mapNotNull { dao.getWorkSpec(it) }
                    .filter { it.workerClassName.startsWith("br.com.rz2.checklistfacil.dashboards.") && it.state == androidx.work.WorkInfo.State.ENQUEUED && started.add(it.id) }
                    .forEach { wm.processor.startWork(androidx.work.impl.StartStopToken(androidx.work.impl.model.WorkGenerationalId(it.id, it.generation))) }
            }.get()
            done()
        }
        // Shutting the pool lets its thread end once the last pass is done.
        pool.shutdown()
    }

    @Test
    fun aTokenTheServerNoLongerKnowsEndsOnTheSignIn() {
        val login = signIn("ana@padaria.example", "ana-senha-1")
        // The update screen's intent is kept but not built until the tokens are gone.
        val update = waitForStart(login, binding(login))
        (LocalServer::class.java.getDeclaredField("tokens").apply { isAccessible = true }.get(server) as MutableMap<*, *>).clear()

        // The update screen's first request carries the token the server no longer knows.
        Robolectric.buildActivity(NewUpdateDataActivity::class.java, update).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The login screen is started through the application, so its shadow is checked.
        waitFor("the sign-in", 40) { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(SessionRepository.getActiveSession().isLogged)
    }

    @Test
    fun aProfileTheServerRefusesKeepsTheTenantHostsTheSignInStored() {
        val login = signIn("ana@padaria.example", "ana-senha-1")
        waitForStart(login, binding(login))
        // The tenant hosts stored at sign-in, which with the development environment include the
        // local server.
        val hosts = SessionRepository.getSession().tenantsUrls
        assertTrue(hosts.contains("127.0.0.1:8787"))
        (LocalServer::class.java.getDeclaredField("tokens").apply { isAccessible = true }.get(server) as MutableMap<*, *>).clear()

        // Runs the profile update directly; with the tokens cleared the server refuses it.
        kotlinx.coroutines.runBlocking { sessionupdate.UpdateUserInfoAction().run() }
        // The refusal must leave the stored hosts exactly as they were.
        assertEquals(hosts, SessionRepository.getSession().tenantsUrls)
    }

    @Test
    fun aScheduledChecklistStartsThroughTheEarlyStartWarningAndTheConfirmation() {
        batteryBroadcast()
        val main = mainScreen()
        val host = main.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as NavHostFragment
        host.navController.navigate(R.id.scheduledChecklistsFragment)
        // A function, so each call reads the tab's current view and first row.
        val row = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView }
        waitFor("the schedule's row") { row() != null }
        // Draining the queue first means the next intent read is the one the row started.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Schedule 501 starts in an hour and may be applied early: a warning with its start, then the confirmation.
        val response = ChecklistResponseLocalRepository().getByEvaluationId(7001)
        // The message is HTML: the line break in the date's pattern reads as a space.
        val start = response.startScheduleDate.formatLocalizedDateTime(DateFormatOptions(), TimeZoneProvider()).replace('\n', ' ')
        assertEquals(listOf("Antes do horário agendado", "Este checklist está agendado para $start. Deseja iniciá-lo antes do horário?",
            "Iniciar mesmo assim", "Voltar"), shownDialog())
        // Accepting the early-start warning leads to the ordinary start question.
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Iniciar checklist?", "Deseja iniciar este checklist agora?", "Iniciar", "Cancelar"), shownDialog())
        tap(DialogInterface.BUTTON_POSITIVE)
        waitFor("the checklist") { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ChecklistActivity::class.java.name, opened.component?.className)
        // The checklist opens on the same response the scheduled row belongs to.
        assertEquals(response.id, opened.getIntExtra("extra_checklist_responseId", 0))
        // Starting it records a start date on that response.
        assertNotNull(ChecklistResponseLocalRepository().getById(response.id).startDate)
    }

    @Test
    fun aScannedChecklistWithPendingSchedulesLeadsToThePendingListAndFromItToTheChecklist() {
        // The company reads QR codes; Abertura de loja at Loja Centro has its own code (the seed holds none), and besides
        // schedule 501 (starts in an hour) a schedule 502 of it that is due.
        val seed = LocalServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as com.google.gson.JsonObject
        seed.getAsJsonObject("company").addProperty("has_unit_qr_code", true)
        seed.add("qrcodes", com.google.gson.JsonParser.parseString("""[{"versionId": 3, "unitId": 1, "qrcode": "ABRE-CENTRO"}]"""))
        val schedules = seed.getAsJsonArray("schedules")
        // A deep copy of the first schedule with its own id, uuid and evaluation, starting two
        // hours ago so it is already due.
        schedules.add(schedules[0].deepCopy().asJsonObject.apply {
            addProperty("id", 502); addProperty("uuid", "6f1c2a0e-5b7d-4c1e-9a31-2b8f0d4e7a11"); addProperty("evaluation_id", 7002)
            addProperty("start_date", java.time.Instant.now().minus(Duration.ofHours(2)).toString())
        })
        batteryBroadcast()
        val main = mainScreen()
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what Main starts by itself
        (MainActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(main) as MainScreenBinding2).addFab.performClick()
        val scanner = shadowOf(main).nextStartedActivityForResult
        assertEquals(BarcodeCaptureActivity::class.java.name, scanner.intent.component?.className)
        // The scanner returns the code it read (result 0).
        val code = com.google.android.gms.vision.barcode.Barcode().apply { rawValue = "ABRE-CENTRO"; displayValue = rawValue }
        // The scanner's result carries the Barcode extra with the code read.
        shadowOf(main).receiveResult(scanner.intent, 0, Intent().putExtra("Barcode", code))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Alerta", "Já existe um checklist pendente para a unidade Loja Centro e o checklist Abertura de loja.",
            "Ver agendamento", "Continuar checklist", "Cancelar"), shownDialog())
        // The positive button opens the pending list for the scanned unit and checklist.
        tap(DialogInterface.BUTTON_POSITIVE)
        val pending = Robolectric.buildActivity(PendingChecklistsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val list = pending.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Lays the list out again on each call so its rows exist, then picks the row whose id text
        // is "#" plus the evaluation; single fails if none or several match.
        fun row(evaluation: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.textViewId)?.text == "#$evaluation" }
        }
        // Both schedules of that checklist at the unit are pending.
        waitFor("the pending schedules") { list.adapter?.itemCount == 2 }
        // The due one asks before it starts. Schedule 501, not yet due, may start early: as in the scheduled tab it reads
        // "No prazo", and a warning with its start leads to the same question.
        row(7002).performClick()
        assertEquals(listOf("Iniciar checklist?", "Deseja iniciar este checklist agora?", "Iniciar", "Cancelar"), shownDialog())
        // Cancel leaves the due schedule unstarted before the early one is tried.
        tap(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("No prazo", row(7001).findViewById<TextView>(R.id.textViewStatus)!!.text.toString())
        row(7001).performClick()
        val start = ChecklistResponseLocalRepository().getByEvaluationId(7001).startScheduleDate.formatLocalizedDateTime(DateFormatOptions(), TimeZoneProvider()).replace('\n', ' ')
        assertEquals(listOf("Antes do horário agendado", "Este checklist está agendado para $start. Deseja iniciá-lo antes do horário?",
            "Iniciar mesmo assim", "Voltar"), shownDialog())
        tap(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf("Iniciar checklist?", "Deseja iniciar este checklist agora?", "Iniciar", "Cancelar"), shownDialog())
        tap(DialogInterface.BUTTON_POSITIVE)
        // The checklist is started from the pending list, so its shadow holds the intent.
        val opened = shadowOf(pending).nextStartedActivity
        assertEquals(ChecklistActivity::class.java.name, opened.component?.className)
        val early = ChecklistResponseLocalRepository().getByEvaluationId(7001)
        assertEquals(early.id, opened.getIntExtra("extra_checklist_responseId", 0))
        assertNotNull(early.startDate)
    }

    /** What a device holds: the sticky battery broadcast a started response records. */
    private fun batteryBroadcast() {
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100))
    }

    /** The dialog on screen: its title, its message and the labels of the buttons it shows (positive, negative, neutral). */
    private fun shownDialog(): List<String> {
        // Idles so a dialog posted by the last action is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Buttons are filtered by visibility, so a dialog with no neutral button gives two labels,
        // e.g. title, message, "Iniciar", "Cancelar".
        return listOf(R.id.txtTitle, R.id.txtSubTitle).map { dialog.findViewById<TextView>(it)!!.text.toString() } +
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
                .map { dialog.getButton(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    /**
     * Clicks a button of the latest dialog and idles so whatever it opens is shown.
     */
    private fun tap(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the sign-in on the development environment and sends the e-mail, then the password. */
    private fun signIn(email: String, password: String): LoginActivity {
        ShadowBuild.setTags("release-keys")
        // The listener is called before the login screen exists, so the screen opens on the
        // development environment that leads to the local server.
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = binding(login)
        form.emailInput.setText(email)
        form.submitButton.performClick()
        // The wait also ends on an error text, so a refused email is reported by the error check
        // in waitForStart.
        waitFor("the password step") { form.passwordLayout.visibility == View.VISIBLE || errorOf(form).isNotEmpty() }
        form.passwordInput.setText(password)
        form.submitButton.performClick()
        // Returns right after sending the password; callers wait for the next screen with
        // waitForStart.
        return login
    }

    /**
     * The form lives in a private field of LoginActivity, read here by reflection.
     */
    private fun binding(activity: LoginActivity): LoginFormBinding =
        LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as LoginFormBinding

    /** The error line is visible (and empty) from the start; an error is its text. */
    private fun errorOf(form: LoginFormBinding) =
        if (form.errorText.visibility == View.VISIBLE) form.errorText.text.toString() else ""

    private fun waitForStart(activity: Activity, form: LoginFormBinding): Intent {
        // Ends on a started screen or an error text; an error then fails the equality check with
        // its own message instead of a timeout.
        waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null || errorOf(form).isNotEmpty() }
        assertEquals("", errorOf(form))
        // nextStartedActivity also takes the intent off the queue, so a later peek sees only newer
        // starts.
        return shadowOf(activity).nextStartedActivity
    }

    /** Runs the main looper while the app's background threads talk to the server. */
    private fun waitFor(what: String, seconds: Int = 30, done: () -> Boolean) {
        // A wall-clock deadline: the default 30 gives 30000 ms from now.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Idling first runs work other threads posted to the main thread before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The short sleep gives background threads time between polls.
            Thread.sleep(50)
        }
        // The message names what was awaited, so a timeout shows which step stalled.
        throw AssertionError("timed out waiting for $what")
    }
}
