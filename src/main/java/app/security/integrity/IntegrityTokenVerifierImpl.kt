package app.security.integrity

import app.token.TokenSource
import kotlinx.coroutines.flow.Flow

class IntegrityTokenVerifierImpl(
    private val repository: TokenSource,
) : IntegrityTokenVerifier {
    /**
     * Emits what the token source's exchange reports for the token.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun verify(token: String): Flow<Boolean> =
        repository.exchangeToken(token) as Flow<Boolean>
}
