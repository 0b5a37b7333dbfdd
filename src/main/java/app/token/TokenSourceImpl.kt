/*
 * Fulfils token exchange by passing the token straight to integrity validation and returning its
 * result.
 */
package app.token

import integrity.ValidateTokenDataSource

internal class TokenSourceImpl(
    private val dataSource: ValidateTokenDataSource,
) : TokenSource {

    override suspend fun exchangeToken(token: String): Any? =
        dataSource.validateIntegrity(token)
}
