package app.security.integrity

import app.token.TokenSource

class IntegrityTokenVerifierImpl(
    private val repository: TokenSource,
) : IntegrityTokenVerifier {
    /**
     * Result type is whatever the token source's exchange returns.
     */
    override suspend fun verify(token: String): Any =
        repository.exchangeToken(token)
}
