package app.security.integrity

/**
 * Hands an integrity token to the backend for checking.
 */
interface IntegrityTokenVerifier {
    suspend fun verify(
        token: String,
    ): Any
}
