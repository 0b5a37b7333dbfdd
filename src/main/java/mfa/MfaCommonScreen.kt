/*
 * Chooses which multi-factor sign-in screen to draw from the current outcome and forwards
 * caller-held values and callbacks to it. The caller owns all input text, the checkbox and the
 * dialog flags, and updates them through the change callbacks. The function keeps no state of its
 * own.
 */
package mfa

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.login.MfaEvent
import app.state.Outcome

/**
 * Every parameter except uiState has a default, and every callback defaults to doing nothing, so
 * the screen can be called with uiState alone. errorMessage is passed on as the timer text, and
 * statusMessage as the version text. dialogVisible drives isVisible on one screen and
 * showFirstMessage on the other.
 */
@Composable
fun MfaScreen(
    uiState: Outcome,
    modifier: Modifier = Modifier,
    codeValue: String = "",
    backupValue: String = "",
    codeChanged: (String) -> Unit = {},
    backupChanged: (String) -> Unit = {},
    dontAskAgain: Boolean = true,
    dontAskAgainChanged: (Boolean) -> Unit = {},
    errorMessage: String = "00:12",
    onSubmitClick: () -> Unit = {},
    onResendCodeClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onDialogDismissError: () -> Unit = {},
    statusMessage: String = "1.1.1",
    dialogVisible: Boolean = false,
    dialogVisibleError: Boolean = false,
    onEvent: (MfaEvent) -> Unit = {},
) {
    // Any outcome other than Failure or Success draws nothing.
    when (uiState) {
        // Failure shows the backup screen; its back action returns to the code screen.
        Outcome.Failure -> MfaBackupScreen(
            modifier = modifier,
            code = backupValue,
            onCodeChange = backupChanged,
            onVerify = onSubmitClick,
            onBack = { onEvent(MfaEvent.Confirm) },
            onHelp = onBackClick,
            appVersion = statusMessage,
            isVisible = dialogVisible,
        )
        // Success shows code validation; "change number" moves to the backup code.
        Outcome.Success -> MfaValidationScreen(
            modifier = modifier,
            code = codeValue,
            onCodeChange = codeChanged,
            checked = dontAskAgain,
            onCheckedChange = dontAskAgainChanged,
            timer = errorMessage,
            onSubmit = onSubmitClick,
            onResend = onResendCodeClick,
            onChangeNumber = onCancelClick,
            onBack = onDialogDismiss,
            onClose = onDialogDismissError,
            appVersion = statusMessage,
            showFirstMessage = dialogVisible,
            showSecondMessage = dialogVisibleError,
        )
        else -> {}
    }
}
