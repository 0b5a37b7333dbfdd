/*
 * Declares suspending authentication calls: password login, which returns an AuthenticateResult,
 * and MFA code, backup-code and resend calls, which each report success as a Boolean.
 */
package app.auth

import login.model.AuthenticateResult

interface AuthRepository {
    suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?): AuthenticateResult
    suspend fun authenticateMfaBackup(authorizationToken: String, mfaCode: String): Boolean
    suspend fun resendMfaCode(token: String): Boolean
    suspend fun authenticateMfa(authorizationToken: String, mfaCode: String, validUntil: String): Boolean
}
