package br.com.rz2.checklistfacil.kotlin.login.views

import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.login.AuthEvent2
import app.login.LoginViewModel2
import app.security.integrity2.ValidateIntegrityTokenViewModel
import app.ui.binding.LoginFormBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.adapter.LoginEmailAdapter
import br.com.rz2.checklistfacil.kotlin.components.dialogs.DeleteEmailDialog
import br.com.rz2.checklistfacil.kotlin.forgotpassword.views.ForgotPasswordActivity
import br.com.rz2.checklistfacil.kotlin.login.dialogs.BiometryBottomSheetDialog
import br.com.rz2.checklistfacil.kotlin.login.interfaces.BiometryBottomSheetDialogListener
import br.com.rz2.checklistfacil.kotlin.login.viewmodels.LoginVM
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.login.impl.presentation.ui.activities.MfaValidationActivity
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import crypto.TokenDecryptor
import kotlinx.coroutines.launch
import growthbook.FeatureFlags

/**
 * Flag name for the Android API integrity feature used by the login screen.
 */
private const val API_INTEGRITY_FLAG = "android_api_integrity"

/**
 * Sign-in screen: saved e-mails, e-mail identification (or the company's SSO page), password, the
 * MFA code when the account asks for it, then the user info that builds the session and the first
 * data update. A logged user goes straight to the main screen.
 */
class LoginActivity : Hilt_LoginActivity(),
    BiometryBottomSheetDialogListener,
    DeleteEmailDialog.CustomDialogListener {

    private lateinit var binding: LoginFormBinding

    private val loginVM: LoginVM by viewModels()
    private val integrityViewModel: ValidateIntegrityTokenViewModel by viewModels()

    private var emailAdapter: LoginEmailAdapter? = null
    private var userEmail = ""
    private var token = ""
    // Asked before the session is built: LoginVM's first-login check reads the active session.
    private var askBiometry = false
    /** The environments whose password-step view model this screen collects. */
    private val collected = mutableSetOf<Int>()

    /**
     * The MFA screen answers RESULT_OK once the code is accepted; anything else leaves the user on
     * this screen.
     */
    private val mfaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                loginVM.getUserInfo(token)
            } else {
                showLoading(false)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SessionRepository.loadActiveSession()
        if (SessionRepository.getActiveSession().isLogged) {
            startHomeScreen()
            return
        }

        setupViews()
        setupObservers()
        loadEmails()
        checkIntegrity()

        intent.getStringExtra(ERROR_KEY)?.let { showError(it) }
    }

    private fun setupViews() {
        with(binding) {
            footerText.text = getString(R.string.app_name_version, MiscUtils.getAppVersionName())
            // The spinner shows the stored environment (its first selection is reported as chosen).
            spinner.setSelection(Preferences.getLoginEnvironment())
            spinner.onItemSelectedListener = EnvironmentItemSelectedListener()
            passwordLayout.visibility = View.GONE
            submitButton.setOnClickListener { onSubmitClick() }
            cancelButton.setOnClickListener { loginWithBiometrics() }
            // The landscape form (ScrollFormBinding) has no help link and no progress row.
            helpText?.setOnClickListener {
                startActivity(
                    Intent(this@LoginActivity, ForgotPasswordActivity::class.java)
                        .putExtra("email", emailInput.text?.toString().orEmpty())
                )
            }
            emailInput.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) emailField.error = null
            }
        }
        loginVM.setShowBiometricsButtonToLogin(!Preferences.getBiometricRegisteredEmail().isNullOrBlank())
    }

    private fun setupObservers() {
        loginVM.loginIdentifier.observe(this) { response ->
            showLoading(false)
            // A company with SSO signs in on its own page; the others go on to the password.
            val ssoUrl = response?.sso?.url
            if (!ssoUrl.isNullOrBlank()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ssoUrl)))
            } else {
                binding.passwordLayout.visibility = View.VISIBLE
                binding.passwordInput.requestFocus()
            }
        }
        loginVM.loginError.observe(this) { failed ->
            if (failed) {
                showLoading(false)
                showError(getString(R.string.login_error_api))
            }
        }
        loginVM.loginErrorResponse.observe(this) { error ->
            showLoading(false)
            showError(error.message.takeUnless { it.isNullOrBlank() } ?: getString(R.string.login_error_api))
        }
        loginVM.selectedEmail.observe(this) { email ->
            binding.emailInput.setText(email)
            binding.itemList.visibility = View.GONE
        }
        loginVM.showBiometricsButtonToLogin.observe(this) { show ->
            binding.cancelButton.isVisible = show
        }
        loginVM.sessionCreated.observe(this) { created ->
            if (!created) return@observe
            if (askBiometry) {
                BiometryBottomSheetDialog(this).show(supportFragmentManager, BiometryBottomSheetDialog.TAG)
            } else {
                loginVM.setStartUpdateScreen(true)
            }
        }
        loginVM.startUpdateScreen.observe(this) { start ->
            if (start) startUpdateData()
        }
        integrityViewModel.valid.observe(this) { valid ->
            // A device that fails the integrity check cannot sign in.
            binding.submitButton.isEnabled = valid
            binding.cancelButton.isEnabled = valid
            if (!valid) showError(getString(R.string.acesso_bloqueado))
        }
        loginViewModel()
    }

    /**
     * The password step's view model for the environment chosen on the spinner: the login Retrofit
     * takes the environment when the view model that uses it is made (di.NetworkModule), so each
     * environment has its own, whose results this screen collects from its first use.
     */
    private fun loginViewModel(): LoginViewModel2 {
        val environment = Preferences.getLoginEnvironment()
        val viewModel = ViewModelProvider(this)["environment $environment", LoginViewModel2::class.java]
        if (collected.add(environment)) lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.successFlow.collect { onAuthenticated(it.token) } }
                launch {
                    viewModel.errorFlow.collect { error ->
                        showLoading(false)
                        showError(error.message ?: getString(R.string.login_error_api))
                    }
                }
            }
        }
        return viewModel
    }

    private fun checkIntegrity() {
        if (FeatureFlags.isFeatureEnabled(API_INTEGRITY_FLAG, false)) {
            integrityViewModel.validateIntegrityToken()
        }
    }

    private fun loadEmails() {
        val emails = Preferences.getStringListPreference(Preferences.KEY_LIST_LOGIN_EMAILS)
        if (emails.isEmpty()) {
            binding.itemList.visibility = View.GONE
            return
        }
        emailAdapter = LoginEmailAdapter(
            emails,
            R.layout.row_login_email,
            Preferences.getBiometricRegisteredEmail(),
            Preferences.getBiometricRegisteredUserName(),
            { email -> loginVM.setSelectedEmail(email) },
            { email, _, _ -> DeleteEmailDialog(email).show(supportFragmentManager, DeleteEmailDialog::class.java.name) }
        )
        binding.itemList.layoutManager = LinearLayoutManager(this)
        binding.itemList.adapter = emailAdapter
        binding.itemList.visibility = View.VISIBLE
    }

    private fun onSubmitClick() {
        if (!binding.passwordLayout.isVisible) {
            val email = binding.emailInput.text?.toString().orEmpty().trim()
            if (!loginVM.isValidUsername(email)) {
                binding.emailField.error = getString(R.string.message_login_try_again)
                return
            }
            userEmail = email
            showLoading(true)
            loginVM.checkCameraAvailability(this)
            loginVM.checkCameraPermission(this)
            loginVM.postLoginIdentifier(email, null)
        } else {
            showLoading(true)
            loginViewModel().handleEvent(
                AuthEvent2.Authenticate(userEmail, binding.passwordInput.text?.toString().orEmpty(), null)
            )
        }
    }

    /**
     * With a token in hand the MFA code is asked first when the account has MFA and the e-mail has
     * no valid "don't ask again" mark; otherwise the user info is fetched at once.
     */
    private fun onAuthenticated(authToken: String) {
        token = authToken
        askBiometry = loginVM.validateAskBiometry(this)
        lifecycleScope.launch {
            if (loginVM.hasMfa && loginViewModel().shouldAskMfaCode(userEmail)) {
                mfaLauncher.launch(
                    MfaValidationActivity.createIntent(this@LoginActivity, authToken, userEmail, loginVM.byBiometricsLogin)
                )
            } else {
                loginVM.getUserInfo(authToken)
            }
        }
    }

    private fun loginWithBiometrics() {
        val prompt = BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.label_authentication_title))
            .setSubtitle(getString(R.string.label_authentication_subtitle))
            .setNegativeButton(getString(R.string.cancel), mainExecutor) { _, _ -> }
            .build()
        prompt.authenticate(CancellationSignal(), mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                loginVM.byBiometricsLogin = true
                userEmail = Preferences.getBiometricRegisteredEmail()
                loginVM.setSelectedEmail(userEmail)
                showLoading(true)
                onAuthenticated(
                    TokenDecryptor(this@LoginActivity).decrypt(
                        Preferences.getBiometricRegisteredToken(),
                        Preferences.getBiometricRegisteredId().toString()
                    )
                )
            }
        })
    }

    /**
     * The user accepted biometric login on the sheet: the signed-in user is registered for it,
     * then the first data update starts.
     */
    override fun onOkClick() {
        val session = SessionRepository.getSession()
        Preferences.setBiometricRegisteredId(session.id)
        Preferences.setBiometricRegisteredEmail(session.email)
        Preferences.setBiometricRegisteredToken(session.token)
        Preferences.setBiometricRegisteredColor(session.systemColor)
        loginVM.setStartUpdateScreen(true)
    }

    override fun onDialogPositiveClick(dialog: DialogFragment, email: String, checked: Boolean) {
        Preferences.clearPreference(email)
        Preferences.removeValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, email)
        val emails = Preferences.getStringListPreference(Preferences.KEY_LIST_LOGIN_EMAILS)
        emailAdapter?.updateData(emails)
        if (emails.isEmpty()) binding.itemList.visibility = View.GONE
    }

    override fun onDialogNegativeClick(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * The session exists: the first data update runs on NewUpdateDataActivity (the compose update
     * screen downloads nothing yet), flagged as started until it finishes.
     */
    private fun startUpdateData() {
        SessionManager.setUpdateDataStarted(true)
        startActivity(Intent(this, NewUpdateDataActivity::class.java).putExtra("from_login", true))
        finish()
    }

    private fun startHomeScreen() {
        MainActivity.startActivity(this, true)
        finish()
    }

    private fun showLoading(show: Boolean) {
        binding.progressLayout?.isVisible = show
        binding.submitButton.isEnabled = !show && integrityViewModel.valid.value != false
    }

    private fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Extra with an error message to show when the screen opens (sent by the data update).
         */
        const val ERROR_KEY = "ERROR_KEY"

        /**
         * After login the data update screen is skipped when the remote flag says so.
         */
        @JvmStatic
        fun shouldSkipUpdateDataScreen(): Boolean = GrowthBookHandler.shouldSkipUpdateDataFlagEnabled()
    }
}
