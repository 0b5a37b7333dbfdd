package app.security.integrity

import kotlinx.coroutines.flow.Flow

/**
 * Hands an integrity token to the backend for checking; emits whether the server accepted it.
 */
interface IntegrityTokenVerifier {
    suspend fun verify(
        token: String,
    ): Flow<Boolean>
}
