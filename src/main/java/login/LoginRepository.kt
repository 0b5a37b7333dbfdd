package login

import login.model.AuthenticateResult

/**
 * Sign-in operations the login use cases run: password authentication, the MFA code checks and
 * resend, and the per-email "don't ask for MFA again" mark.
 */
interface LoginRepository {
    suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?): AuthenticateResult

    suspend fun authenticateMfa(authorizationToken: String, mfaCode: String, validUntil: String): Boolean

    suspend fun authenticateMfaBackup(authorizationToken: String, mfaCode: String): Boolean

    suspend fun resendMfaCode(token: String): Boolean

    /**
     * True when the MFA code must be asked for this email.
     */
    suspend fun checkUserEmail(userEmail: String): Boolean

    suspend fun registerMfaDontAskAgain(userEmail: String, value: Boolean)
}
