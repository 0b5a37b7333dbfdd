package mfa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.login.MfaEvent
import app.state.Outcome

/**
 * Picks one of two MFA layouts from the outcome of the previous step; each layout receives only
 * the parameters it uses, so unused callbacks keep their no-op defaults.
 */
@Composable
fun MfaCommonScreen(
    state: Outcome,
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    onCodeChange: (String) -> Unit = {},
    onPhoneChange: (String) -> Unit = {},
    isResendEnabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
    timer: String = "00:12",
    onConfirm: () -> Unit = {},
    onBack: () -> Unit = {},
    onHelp: () -> Unit = {},
    onResend: () -> Unit = {},
    onSkip: () -> Unit = {},
    onLearnMore: () -> Unit = {},
    version: String = "1.1.1",
    isLoading: Boolean = false,
    isDarkTheme: Boolean = false,
    onEvent: (MfaEvent) -> Unit = {},
) {
    // Any outcome other than Failure or Success renders nothing, leaving the screen empty.
    when (state) {
        // Failure shows the backup screen; title, timer, resend and theme inputs are not passed
        // there.
        Outcome.Failure -> MfaBackupScreen(
            modifier = modifier,
            subtitle = subtitle,
            onPhoneChange = onPhoneChange,
            onSkip = onSkip,
            // Forwards the backup screen's action to the event handler
            onEvent = remember(onEvent) { { onEvent(MfaEvent.BackupAction) } },
            onConfirm = onConfirm,
            version = version,
            isLoading = isLoading,
        )
        // Success shows code validation; onPhoneChange and onEvent are not forwarded.
        Outcome.Success -> MfaValidationScreen(
            modifier = modifier,
            title = title,
            onCodeChange = onCodeChange,
            isResendEnabled = isResendEnabled,
            onCheckedChange = onCheckedChange,
            timer = timer,
            onConfirm = onConfirm,
            onBack = onBack,
            onHelp = onHelp,
            onResend = onResend,
            onSkip = onSkip,
            onLearnMore = onLearnMore,
            version = version,
            isLoading = isLoading,
            isDarkTheme = isDarkTheme,
        )
        else -> {}
    }
}
