/*
 * Events for an MFA step: objects for actions without data, and data classes carrying a flag or
 * text such as an OTP or backup code.
 */
package app.login

sealed class MfaEvent {

    object Confirm : MfaEvent()

    object Cancel : MfaEvent()

    object Retry : MfaEvent()

    object Resend : MfaEvent()

    data class SetShouldNotAskMfaAgain(val value: Boolean) : MfaEvent()

    data class UpdateOtpText(val otpText: String) : MfaEvent()

    data class UpdateOtpBackupText(val otpBackupText: String) : MfaEvent()

    data class ValidateMfa(val otp: String) : MfaEvent()

    data class ValidateMfaBackup(val otpBackupText: String) : MfaEvent()
}
