package br.com.rz2.checklistfacil.kotlin.login.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.login.MfaEvent
import app.ui.binding.LoginFormBinding
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sign-in and the first data download against the local server of stubs/server (issue #19), from
 * the login screen: the development environment, as its environment spinner sets it, points the
 * accounts host at the server, whose /profile makes it every tenant host too. OkHttp and Retrofit
 * really talk to the server, on the app's own background threads.
 */
@RunWith(RobolectricTestRunner::class)
class SignInLocalServerTest {

    private lateinit var server: LocalServer
    /** What the app's background threads threw (Crashlytics would end the process on it). */
    private val uncaught = CopyOnWriteArrayList<Throwable>()

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        TestAndroidKeyStore.install()
        server = LocalServer(Path.of("../stubs/server/seed.json"), 8787)
        server.start()
    }

    @After
    fun tearDown() {
        // The session database outlives the test's application: the next test starts signed out.
        SessionRepository.logoutUser(SessionRepository.getSession().email)
        server.stop()
        TestAndroidKeyStore.uninstall()
    }

    @Test
    fun signInCreatesTheSessionAndTheFirstUpdateStoresUnitsAndChecklists() {
        ShadowBuild.setTags("release-keys")
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = binding(login)

        form.emailInput.setText("ana@padaria.example")
        form.submitButton.performClick()
        waitFor("the password step") { form.passwordLayout.visibility == View.VISIBLE || errorOf(form).isNotEmpty() }
        assertEquals("", errorOf(form))

        form.passwordInput.setText("ana-senha-1")
        form.submitButton.performClick()
        val update = waitForStart(login, form)
        assertEquals(NewUpdateDataActivity::class.java.name, update.component?.className)
        assertTrue(SessionRepository.getActiveSession().isLogged)
        assertEquals(101L, SessionRepository.getSession().id)
        assertEquals("Padaria Modelo", SessionRepository.getSession().companyName)

        val screen = Robolectric.buildActivity(NewUpdateDataActivity::class.java, update).setup().get()
        var failure: Throwable? = null
        var result: Boolean? = null
        screen.updateViewModel.throwableLiveData.observeForever { failure = it }
        screen.updateViewModel.updateLiveData.observeForever { result = it }
        waitFor("the update's result", 90) { failure != null || uncaught.isNotEmpty() || result != null }
        assertNull(failure)
        assertEquals(listOf<Throwable>(), uncaught.toList())
        assertEquals(true, result)
        assertEquals(listOf("Abertura de loja", "Inspeção de segurança", "Limpeza diária", "Recebimento de mercadorias"),
            ChecklistLocalRepository().checklists.map { it.name }.sorted())
        // The update asks for the active units only: the seed's inactive factory stays out.
        assertEquals(listOf("Loja Centro", "Loja Praia", "Obra Jardim"), UnitLocalRepository().units.map { it.name })
        // What the apply button needs stored: item validations, responsibles and the catalog's products.
        assertEquals(false, ItemValidationLocalRepository().isEmpty)
        assertEquals(listOf("Gerente", "Produção", "Qualidade"), ResponsibleLocalRepository().dao.queryForAll().map { it.name }.sorted())
        assertTrue(ProductLocalRepository().searchProducts(31, "").isNotEmpty())
    }

    @Test
    fun mfaUserSignsInWithTheCodeTheServerSent() {
        ShadowBuild.setTags("release-keys")
        EnvironmentItemSelectedListener().onItemSelected(null, null, 1, 1L)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = binding(login)

        form.emailInput.setText("bruno@padaria.example")
        form.submitButton.performClick()
        waitFor("the password step") { form.passwordLayout.visibility == View.VISIBLE || errorOf(form).isNotEmpty() }
        form.passwordInput.setText("bruno-senha-2")
        form.submitButton.performClick()
        val ask = waitForStart(login, form)
        assertEquals(MfaValidationActivity::class.java.name, ask.component?.className)

        val mfa = Robolectric.buildActivity(MfaValidationActivity::class.java, ask).setup().get()
        val code = server.mfaCodeFor("bruno@padaria.example")
        // What the screen's code field and submit button send.
        mfa.viewModel.onEvent(MfaEvent.UpdateOtpText(code))
        mfa.viewModel.onEvent(MfaEvent.SetShouldNotAskMfaAgain(true))
        mfa.viewModel.onEvent(MfaEvent.ValidateMfa(code))
        waitFor("the code accepted") { mfa.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(mfa).resultCode)

        shadowOf(login).receiveResult(ask, Activity.RESULT_OK, null)
        val update = waitForStart(login, form)
        assertEquals(NewUpdateDataActivity::class.java.name, update.component?.className)
        assertEquals(102L, SessionRepository.getSession().id)
    }

    private fun binding(activity: LoginActivity): LoginFormBinding =
        LoginActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as LoginFormBinding

    /** The error line is visible (and empty) from the start; an error is its text. */
    private fun errorOf(form: LoginFormBinding) =
        if (form.errorText.visibility == View.VISIBLE) form.errorText.text.toString() else ""

    private fun waitForStart(activity: Activity, form: LoginFormBinding): Intent {
        waitFor("the next screen") { shadowOf(activity).peekNextStartedActivity() != null || errorOf(form).isNotEmpty() }
        assertEquals("", errorOf(form))
        return shadowOf(activity).nextStartedActivity
    }

    /** Runs the main looper while the app's background threads talk to the server. */
    private fun waitFor(what: String, seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
