/*
 * Exposes a decrypted token string, or null, to its callers.
 */
package auth

interface TokenProvider {
    val decryptedToken: String?
}
