package app.auth

interface AuthRepository {
    /**
     * A null gRecaptchaResponse is accepted. Every call here suspends and must run in a coroutine.
     */
    suspend fun authenticate(user: String, password: String, gRecaptchaResponse: String?)
    suspend fun authenticateMfaBackup(authorizationToken: String, mfaCode: String)
    suspend fun resendMfaCode(token: String)
    /**
     * Unlike the backup path, this also takes validUntil as a String.
     */
    suspend fun authenticateMfa(authorizationToken: String, mfaCode: String, validUntil: String)
}
