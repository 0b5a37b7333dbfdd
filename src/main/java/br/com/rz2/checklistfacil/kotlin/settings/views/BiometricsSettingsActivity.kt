/*
 * Settings screen that toggles two protections: a device-credential check held by SessionManager,
 * and a biometric login whose registration is kept in Preferences. Turning biometrics on goes
 * through a bottom sheet and then a BiometricPrompt. On success the current session's id, email,
 * token and color are stored. Turning biometrics off prompts first and then clears those values.
 * Several paths change the switches in code, and each change runs the same checked-change listener
 * again. So the order of saving Preferences and setting the switch decides whether that second run
 * does anything.
 */
package br.com.rz2.checklistfacil.kotlin.settings.views

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.text.Html
import android.view.View
import br.com.rz2.checklistfacil.R
import app.ui.binding.SwitchItemBinding
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.settings.dialogs.InfoBottomSheetDialog
import br.com.rz2.checklistfacil.kotlin.settings.dialogs.SettingsBiometryBottomSheetDialog
import br.com.rz2.checklistfacil.kotlin.settings.interfaces.SettingsBiometryBottomSheetDialogListener
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom

class BiometricsSettingsActivity : BaseActivity() {

    /**
     * View binding for the screen. It is set in onCreate before setup(), and every handler below
     * reads or writes switches through it.
     */
    private lateinit var binding: SwitchItemBinding
    private lateinit var modalBottomSheet: SettingsBiometryBottomSheetDialog
    /**
     * Holds the most recent signal handed to a BiometricPrompt. Each prompt call replaces it, so
     * only the latest prompt's cancel listener is referenced here.
     */
    private var cancellationSignal: CancellationSignal? = null
    private val LOCK_REQUEST_CODE = 666
    /**
     * Guards the bottom sheet so it is shown at most once and dismissed only when shown. Dismiss
     * calls come from many callbacks and may repeat for one prompt.
     */
    var isModalOpen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setup()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Handles the result of the device-credential screen launched from changeStatusProtection when
     * the user tried to turn protection off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCK_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The check passed and the switch is still off, so turning protection off is
                // saved.
                if (binding.switchConfirmCredentials.isChecked.not()) {
                    SessionManager.setConfirmCredentials(false)
                }
            }
            // This branch is entered when the check did not pass, or when it passed with the
            // switch on. With RESULT_OK and the switch off, nothing more happens here.
            if (!(resultCode == Activity.RESULT_OK) || !binding.switchConfirmCredentials.isChecked) {
                // A failed or cancelled check with the switch off puts the switch back on and
                // returns. In that case the activity does not finish.
                if (resultCode != Activity.RESULT_OK) {
                    if (!binding.switchConfirmCredentials.isChecked) {
                        binding.switchConfirmCredentials.isChecked = true
                        return
                    }
                }
                // Reached only when the check failed and the switch was already on, in which case
                // the screen closes.
                if (!(resultCode == Activity.RESULT_OK)) finish()
            }
        }
    }

    /**
     * The order matters. setupViews creates modalBottomSheet before anything can open it.
     * setupLayout sets the initial switch states before setupCheckChangeListeners attaches the
     * listener, so that initial state does not start a register or unregister flow.
     */
    private fun setup() {
        setupViews()
        setupColor()
        setupLayout()
        setupClickListeners()
        setupCheckChangeListeners()
        desableForSecondUser()
    }

    private fun setupCheckChangeListeners() {
        binding.switchBiometricLogin.setOnCheckedChangeListener { _, isChecked ->
            processSwitchBiometricLoginChange(isChecked)
        }
    }

    private fun setupClickListeners() {
        binding.infoLayout.setOnClickListener { showSecondUserInfoDialog() }
    }

    /**
     * Treats the current session as the stored biometric user if any one of three pairs matches:
     * email, a non-zero id, or a non-empty name. For example, session id 42 and stored id 42 give
     * true even when the emails differ.
     */
    fun isBiometricsRegisteredUser(): Boolean {
        val userNameSession = SessionRepository.getSession().getName()
        val userNamePrefs = Preferences.getBiometricRegisteredUserName()

        val emailSession = SessionRepository.getSession().getEmail()
        val emailPrefs = Preferences.getBiometricRegisteredEmail()

        val idUserSession = SessionRepository.getSession().getId()
        val idUserPrefs = Preferences.getBiometricRegisteredId()

        return (emailSession == emailPrefs) || (idUserSession != 0L && idUserSession == idUserPrefs) || (userNameSession != "" && userNameSession == userNamePrefs)
    }

    private fun setupViews() {
        setSupportActionBar(binding.include.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The sheet's cancel turns the switch off, which does nothing further because the user is
        // not registered. Its OK starts the enrollment prompt. The sheet itself stays open until a
        // prompt callback dismisses it.
        modalBottomSheet = SettingsBiometryBottomSheetDialog(object :
            SettingsBiometryBottomSheetDialogListener {
            override fun onCancelClick() {
                binding.switchBiometricLogin.isChecked = false
                dismissModalBottomSheet()
            }

            override fun onOkClick() {
                checkBiometryOnRegister()
            }

        })
        setBiometryLoginVisibility()
    }

    /**
     * Sessions that use SSO get the biometric login row hidden; all others see it.
     */
    private fun setBiometryLoginVisibility() {
        val show = SessionRepository.getSession().hasSSO()
        binding.biometricLoginLayout.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * The credential switch is filled in and made clickable only when MiscUtils reports the device
     * as secured. Otherwise it keeps its layout default and has no click handler.
     */
    private fun setupLayout() {
        val isProtectionActive = MiscUtils.isDeviceSecured()
        if (isProtectionActive) {
            binding.switchConfirmCredentials.isChecked = SessionManager.isConfirmCredentials()
            binding.switchConfirmCredentials.setOnClickListener(::changeStatusProtection)
        }

        // Shows on when the session matches the stored biometric user. This runs before the
        // listener exists, so it triggers no flow.
        binding.switchBiometricLogin.isChecked = isBiometricsRegisteredUser()
    }

    private fun setupColor() {
        val systemColor = SessionRepository.getSession().getSystemColor()
        // Only color strings longer than three characters are passed to ScreenUtils; null or
        // shorter values keep the default toolbar colors.
        systemColor?.takeIf { it.length > 3 }?.let {
            val screenUtils = ScreenUtils(it, window)
            screenUtils.changeColor(supportActionBar, binding.include.toolbar)
        }
    }

    /**
     * Runs on click, after the switch has already flipped, so isChecked is the value the user
     * asked for. Turning off needs the device credential when a lock screen is set. Turning on
     * needs confirmation in a dialog.
     */
    private fun changeStatusProtection(view: View) {
        if (!binding.switchConfirmCredentials.isChecked) {
            val keyguardManager: KeyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardSecure) {
                val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                    getString(R.string.label_authentication_title),
                    getString(R.string.label_authentication_subtitle)
                )
                // The outcome is handled in onActivityResult under the same request code.
                startActivityForResult(authIntent, LOCK_REQUEST_CODE)
            } else {
                // With no secure lock screen there is nothing to confirm, so the off state is
                // saved right away.
                SessionManager.setConfirmCredentials(false)
            }
        } else {
            mAlertDialogCustom = AlertDialogCustom.Builder(supportFragmentManager)
                .setImage(R.drawable.ic_fingerprint_green_88dp)
                .setTitle(getString(R.string.action_fingerprint_protection))
                .setSubTitle(getString(R.string.label_authentication_message_subtitle))
                .setPositiveAction(getString(R.string.label_partial_yes)) { dialog, _ ->
                    dialog.dismiss()
                    SessionManager.setConfirmCredentials(true)
                }
                .setNegativeAction(getString(R.string.label_partial_no)) { dialog, _ ->
                    dialog.dismiss()
                    // Choosing no reverts the switch, and confirm-credentials stays unsaved.
                    binding.switchConfirmCredentials.isChecked = false
                }
                .setNegativeButtonTextColor(Color.GRAY)
                .show()
        }
    }

    /**
     * Acts only on a real change of state. A registered user switching off starts the unregister
     * prompt. An unregistered user switching on starts enrollment. The other two combinations are
     * the echoes of setting the switch in code, and they do nothing.
     */
    fun processSwitchBiometricLoginChange(isSwitchOn: Boolean) {
        if (isBiometricsRegisteredUser()) {
            if (!isSwitchOn) turnOffBiometrics()
        } else {
            if (!isBiometricsRegisteredUser() && isSwitchOn) turnOnBiometrics()
        }
    }

    fun turnOnBiometrics() = showBiometricDialogToRegister()

    fun turnOffBiometrics() = showBiometricDialogToCancel()

    /**
     * If the prompt is cancelled during enrollment, the switch goes back to off and the sheet
     * closes. The turn-off variant below restores on instead.
     */
    private fun getTurnOnCancellationSignal(): CancellationSignal {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener {
            binding.switchBiometricLogin.isChecked = false
            dismissModalBottomSheet()
        }
        return cancellationSignal as CancellationSignal
    }

    private fun getTurnOffCancellationSignal(): CancellationSignal {
        cancellationSignal = CancellationSignal()
        cancellationSignal!!.setOnCancelListener {
            binding.switchBiometricLogin.isChecked = true
            dismissModalBottomSheet()
        }
        return cancellationSignal as CancellationSignal
    }

    /**
     * During enrollment, an error or a single unrecognised biometric turns the switch back off and
     * closes the sheet. Only success stores the registration.
     */
    private fun getAuthenticationCallbackTurnOn(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                binding.switchBiometricLogin.isChecked = false
                dismissModalBottomSheet()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                binding.switchBiometricLogin.isChecked = false
                dismissModalBottomSheet()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                authenticationSuccessedOnRegisterBiometry()
            }
        }
    }

    /**
     * Mirror of the enrollment callbacks. Any error or failed match turns the switch back on so it
     * keeps showing the existing registration.
     */
    private fun getAuthenticationCallbackTurnOff(): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                binding.switchBiometricLogin.isChecked = true
                dismissModalBottomSheet()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                binding.switchBiometricLogin.isChecked = true
                dismissModalBottomSheet()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                super.onAuthenticationSucceeded(result)
                authenticationSuccessedOnUnregisterBiometry()
            }
        }
    }

    private fun showSecondUserInfoDialog() {
        val infoDialog = InfoBottomSheetDialog()
        infoDialog.show(supportFragmentManager, InfoBottomSheetDialog.TAG)
    }

    /**
     * Asks for a biometric match before unregistering. The prompt text is HTML: a bold title, two
     * left-aligned subtitle paragraphs and a colored cancel label, all parsed in compact mode.
     * Callbacks run on mainExecutor, so they may touch views directly.
     */
    private fun showBiometricDialogToCancel() {
        val noteTitle = getString(R.string.biometry_check_login_title)
        val noteSubtitlePart1 = getString(R.string.biometry_check_login_subtitle_part_1)
        val noteSubtitlePart2 = getString(R.string.biometry_check_login_subtitle_part_2)
        val noteBody = getString(R.string.biometry_check_login_content)
        val cancelButton = getString(R.string.cancel_button)

        val finalNoteTitle = "<b>$noteTitle</b>"
        val finalNoteSubtitle =
            "<p align=\"left\">$noteSubtitlePart1</p><p align=\"left\">$noteSubtitlePart2</p>"
        val finalCancelButton = "<font color='blue'>" + cancelButton + "</font>"

        val flag = Html.FROM_HTML_MODE_COMPACT
        val builder = BiometricPrompt.Builder(this)
            .setTitle(Html.fromHtml(finalNoteTitle, flag))
            .setSubtitle(
                Html.fromHtml(finalNoteSubtitle, flag)
            ).setNegativeButton(
                Html.fromHtml(
                    finalCancelButton, flag
                ),
                mainExecutor
            ) { _, _ ->
                binding.switchBiometricLogin.isChecked = true
                // Safe to call when no sheet is open, because of the isModalOpen guard. The
                // unregister flow never opens one.
                dismissModalBottomSheet()
            }
        val bioPrompt = builder.build()
        bioPrompt.authenticate(
            getTurnOffCancellationSignal(),
            mainExecutor,
            getAuthenticationCallbackTurnOff()
        )
    }

    private fun showBiometricDialogToRegister() {
        openBottomSheetDialog()
    }

    /**
     * Preferences are written before the switch is set on. The listener that fires then sees a
     * registered user with the switch on and does nothing.
     */
    fun authenticationSuccessedOnRegisterBiometry() {
        Preferences.setBiometricRegisteredId(SessionRepository.getSession().getId())
        Preferences.setBiometricRegisteredEmail(SessionRepository.getSession().getEmail())
        Preferences.setBiometricRegisteredToken(SessionRepository.getSession().getToken())
        Preferences.setBiometricRegisteredColor(SessionRepository.getSession().getSystemColor())

        showSnackBar(
            binding.tvTitleOne,
            getString(R.string.biometrics_successfully_registered)
        )
        dismissModalBottomSheet()
        // Also covers the case where the switch was not already on, for example after an echo from
        // the sheet.
        binding.switchBiometricLogin.isChecked = true
    }

    /**
     * Resets the stored id to 0 and the email, token and name to empty, the values the matching
     * checks skip or compare against. The stored color is left as it is.
     */
    fun authenticationSuccessedOnUnregisterBiometry() {
        Preferences.setBiometricRegisteredId(0L)
        Preferences.setBiometricRegisteredEmail("")
        Preferences.setBiometricRegisteredToken("")
        Preferences.setBiometricRegisteredUserName("")

        dismissModalBottomSheet()
        // Set after the values are cleared, so the listener finds no registered user with the
        // switch off and starts nothing.
        binding.switchBiometricLogin.isChecked = false
    }

    /**
     * The sheet is made non-cancelable, so it can only close through its own buttons or the prompt
     * callbacks, each of which clears isModalOpen.
     */
    fun openBottomSheetDialog() {
        if (!isModalOpen) {
            modalBottomSheet.isCancelable = false
            modalBottomSheet.show(supportFragmentManager, SettingsBiometryBottomSheetDialog.TAG)
            isModalOpen = true
        }
    }

    fun dismissModalBottomSheet() {
        if (isModalOpen) {
            modalBottomSheet.dismiss()
            isModalOpen = false
        }
    }

    /**
     * Enrollment prompt started from the sheet's OK button. Its texts match the unregister prompt
     * except for a trailing space after the bold title.
     */
    fun checkBiometryOnRegister() {
        val noteTitle = getString(R.string.biometry_check_login_title)
        val noteSubtitlePart1 = getString(R.string.biometry_check_login_subtitle_part_1)
        val noteSubtitlePart2 = getString(R.string.biometry_check_login_subtitle_part_2)
        val cancelButton = getString(R.string.cancel_button)

        val finalNoteTitle = "<b>$noteTitle</b> "
        val finalNoteSubtitle =
            "<p align=\"left\">$noteSubtitlePart1</p><p align=\"left\">$noteSubtitlePart2</p>"
        val finalCancelButton = "<font color='blue'>" + cancelButton + "</font>"

        val flag = Html.FROM_HTML_MODE_COMPACT
        val builder = BiometricPrompt.Builder(this)
            .setTitle(Html.fromHtml(finalNoteTitle, flag))
            .setSubtitle(Html.fromHtml(finalNoteSubtitle, flag))
            .setNegativeButton(
                Html.fromHtml(finalCancelButton, flag),
                mainExecutor
            ) { _, _ ->
                dismissModalBottomSheet()
                // Turning off an unregistered switch triggers no further flow.
                binding.switchBiometricLogin.isChecked = false
            }
        val bioPrompt = builder.build()
        bioPrompt.authenticate(
            getTurnOnCancellationSignal(),
            mainExecutor,
            getAuthenticationCallbackTurnOn()
        )
    }

    /**
     * Reports whether another user owns the biometric registration on this device. That holds when
     * a non-blank stored email differs from the session email, or a non-zero stored id differs
     * from the session user id. With no stored values, both tests are false.
     */
    fun isSecondUser(): Boolean {
        val sessionEmail = SessionRepository.getSession().getEmail()
        val preferenceEmail = Preferences.getBiometricRegisteredEmail()
        val sessionId = SessionRepository.getSession().getUserId()
        val preferenceId = Preferences.getBiometricRegisteredId()

        return (sessionEmail != preferenceEmail && (!preferenceEmail.isNullOrBlank())) || (sessionId != preferenceId && preferenceId != 0L)
    }

    /**
     * Called last in setup, after the switch state is set. For a second user the biometric switch
     * is disabled, its texts are greyed with the same color, and the info row is shown, which
     * opens InfoBottomSheetDialog.
     */
    fun desableForSecondUser() {
        if (isSecondUser()) {
            binding.switchBiometricLogin.isEnabled = false
            binding.textBiometryTitle.setTextColor(Color.parseColor("#68000000"))
            binding.textBiometrySubtitle.setTextColor(Color.parseColor("#68000000"))
            binding.infoLayout.visibility = View.VISIBLE
        }
    }
}
