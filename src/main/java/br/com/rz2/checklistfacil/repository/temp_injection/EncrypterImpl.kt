/*
 * Encrypts tokens and supplies the decrypted session token, creating a new TokenEncryptor from the
 * stored Context on each call.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import android.content.Context
import auth.TokenProvider
import crypto.TokenEncryptor
import core.result.AppError
import app.session.SessionSettings

class EncrypterImpl(
    private val sessionRepository: SessionSettings,
    private val context: Context
) : TokenProvider {


    @Throws(AppError.EncryptionFailure::class)
    fun encryptToken(token: String, userId: String): String {
        try {
            return TokenEncryptor(this.context).encrypt(token, userId)
        } catch (e: Exception) {
            // Any failure is rethrown as EncryptionFailure, which carries only the message and not
            // the original exception.
            throw AppError.EncryptionFailure(Throwable(e.localizedMessage))
        }
    }

    /**
     * Reads the stored token and user id from SessionSettings on every access, with nothing
     * cached.
     */
    override val decryptedToken: String
        get() = TokenEncryptor(this.context).decrypt(
            this.sessionRepository.getLoggedUserTokenSync(),
            this.sessionRepository.stringUserId
        )

}
