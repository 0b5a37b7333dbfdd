/*
 * Hosts the multi-factor code screen: it copies the launching intent's extras into the view model,
 * draws MfaScreen from the view model's state flows, and turns each screen callback into an
 * MfaEvent. Two launched effects listen to the view model's error and success streams. Errors
 * toggle one of two dialogs, and a true success value sends Retry, returns RESULT_OK and closes
 * the activity. handleExtras runs before setContent, so the ids are set before the screen can send
 * any event.
 */
package br.com.rz2.checklistfacil.login.impl.presentation.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import auth.exceptions.ExpiredMfaCodeException
import auth.exceptions.InvalidMfaCodeException
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import mfa.MfaScreen
import app.state.Outcome
import app.ui.theme.ChecklistFacilTheme
import app.login.MfaEvent
import app.login.MfaValidationViewModel

class MfaValidationActivity : Hilt_MfaValidationActivity() {

    companion object {
        private const val USER_ID_KEY = "AUTHORIZATION_TOKEN"
        private const val MFA_SESSION_KEY = "USER_EMAIL"
        private const val FROM_BIO_METRICS = "FROM_BIOMETRICS"

        /**
         * The token is stored under USER_ID_KEY and userEmail under MFA_SESSION_KEY; handleExtras
         * reads them back into viewModel.userId and viewModel.mfaSessionId.
         */
        fun createIntent(context: Context, token: String, userEmail: String, fromBiometrics: Boolean): Intent {
            val intent = Intent(context, MfaValidationActivity::class.java)
            intent.putExtra(USER_ID_KEY, token)
            intent.putExtra(MFA_SESSION_KEY, userEmail)
            intent.putExtra(FROM_BIO_METRICS, fromBiometrics)
            return intent
        }
    }

    /**
     * Created lazily and scoped to this activity, so the same instance and its flows survive
     * configuration changes.
     */
    val viewModel by viewModels<MfaValidationViewModel>()

    private fun handleExtras() {
        // With no extras at all, both ids keep the view model's own values and no Resend is sent.
        intent.extras?.let {
            // A missing key gives an empty string rather than null.
            viewModel.userId = it.getString(USER_ID_KEY).orEmpty()
            viewModel.mfaSessionId = it.getString(MFA_SESSION_KEY).orEmpty()
            val isFromBio = it.getBoolean(FROM_BIO_METRICS, false)
            // onCreate runs again after recreation with the same intent, so Resend is sent again
            // then as well.
            if (isFromBio) {
                viewModel.onEvent(MfaEvent.Resend)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleExtras()
        setContent {
            ChecklistFacilTheme {
                val loadingState = viewModel.loadingState.collectAsState()
                // remember keeps these flags across recompositions but not across activity
                // recreation, so both dialogs start hidden again.
                val dialogVisible = remember { mutableStateOf(false) }
                val dialogVisibleError = remember { mutableStateOf(false) }
                val codeState = viewModel.codeInputState.collectAsState()
                val phoneState = viewModel.backupCodeInputState.collectAsState()
                // Starts true and backs the dontAskAgain checkbox; its value is sent on every
                // submit.
                val showDialog = remember { mutableStateOf(true) }
                // collectAsStateWithLifecycle stops collecting while the activity is below
                // STARTED.
                val errorState = viewModel.countDownState.collectAsStateWithLifecycle()
                val statusState = viewModel.versionNameState.collectAsStateWithLifecycle()

                // Only one of the two dialogs is shown at a time; exception types other than these
                // two change neither flag.
                LaunchedEffect(Unit) {
                    viewModel.errorEvents.collectLatest {
                        if (it is InvalidMfaCodeException) {
                            dialogVisibleError.setDialogVisible(false)
                            dialogVisible.setDialogVisibleState(true)
                        } else if (it is ExpiredMfaCodeException) {
                            dialogVisible.setDialogVisibleState(false)
                            dialogVisibleError.setDialogVisible(true)
                        }
                    }
                }

                LaunchedEffect(true) {
                    viewModel.validateSuccessFlow.collectLatest { dontAskAgain ->
                        if (dontAskAgain) {
                            // Retry is sent before the result is set and the activity closes; a
                            // false value leaves the screen open.
                            viewModel.onEvent(MfaEvent.Retry)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }

                // Entered codes are cut to at most six characters
                MfaScreen(
                    uiState = loadingState.getUiState(),
                    modifier = Modifier,
                    codeValue = codeState.getCode(),
                    backupValue = phoneState.getPhone(),
                    codeChanged = { newCode ->
                        viewModel.onEvent(
                            MfaEvent.UpdateOtpText(
                                newCode.substring(0, min(newCode.length, 6))
                            )
                        )
                    },
                    backupChanged = { newPhone ->
                        viewModel.onEvent(
                            MfaEvent.UpdateOtpBackupText(
                                newPhone.substring(0, min(newPhone.length, 6))
                            )
                        )
                    },
                    dontAskAgain = showDialog.getDialogFlag(),
                    dontAskAgainChanged = { dontAskAgain ->
                        showDialog.setLoading(dontAskAgain)
                    },
                    errorMessage = errorState.getErrorMessage(),
                    onSubmitClick = {
                        viewModel.onEvent(MfaEvent.SetShouldNotAskMfaAgain(showDialog.getLoading()))
                        val state = loadingState.getValidationState()
                        if (state is Outcome.Success) {
                            // Submit first sends SetShouldNotAskMfaAgain with the checkbox value,
                            // then branches on the current Outcome. Success validates the typed
                            // code, and Failure validates the backup input. Any other Outcome
                            // sends only the first event.
                            viewModel.onEvent(MfaEvent.ValidateMfa(codeState.getEmail()))
                        } else if (state is Outcome.Failure) {
                            // getToken returns the backup input's current text through getPhone.
                            viewModel.onEvent(MfaEvent.ValidateMfaBackup(phoneState.getToken()))
                        }
                    },
                    onResendCodeClick = { viewModel.onEvent(MfaEvent.Resend) },
                    onCancelClick = { viewModel.onEvent(MfaEvent.Cancel) },
                    onBackClick = { finish() },
                    onDialogDismiss = { dialogVisible.setDialogVisibleState(false) },
                    onDialogDismissError = { dialogVisibleError.setDialogVisible(false) },
                    statusMessage = statusState.getStatusMessage(),
                    dialogVisible = dialogVisible.getDialogVisible(),
                    dialogVisibleError = dialogVisibleError.getFlag(),
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    /**
     * Each helper below only reads or writes value on its state holder; none adds logic.
     */
    private fun State<Outcome>.getValidationState() = value

    /**
     * getLoading and setLoading read and write the dontAskAgain flag held in showDialog.
     */
    private fun MutableState<Boolean>.getLoading() = value

    private fun MutableState<Boolean>.setLoading(value: Boolean) {
        this.value = value
    }

    /**
     * Goes through setFlag, which has the same effect as a direct assignment.
     */
    private fun MutableState<Boolean>.setDialogVisible(value: Boolean) {
        this.setFlag(value)
    }

    /**
     * Returns the code input's current text, the same value getCode gives.
     */
    private fun State<String>.getEmail() = this.getCode()

    private fun State<String>.getToken() = this.getPhone()

    private fun State<Outcome>.getUiState() = value

    private fun MutableState<Boolean>.getDialogVisible() = value

    private fun MutableState<Boolean>.setDialogVisibleState(value: Boolean) {
        this.value = value
    }

    private fun MutableState<Boolean>.getDialogFlag() = value

    private fun State<String>.getErrorMessage() = value

    private fun State<String>.getStatusMessage() = value

    private fun MutableState<Boolean>.getFlag() = value

    private fun MutableState<Boolean>.setFlag(value: Boolean) {
        this.value = value
    }

    private fun State<String>.getCode() = value

    private fun State<String>.getPhone() = value
}
