/*
 * Declares a suspending exchange of a token string for an untyped result.
 */
package app.token

interface TokenSource {
    suspend fun exchangeToken(token: String): Any?
}
