package crypto

import android.content.Context
import app.securestore.KeystoreEncryptor

/**
 * Encrypts a session token for storage with the app's own key in the Android keystore, and reads
 * it back, through KeystoreEncryptor (same key alias; each value carries its own IV). No key is
 * kept here.
 */
class TokenEncryptor(context: Context) {
    private val encryptor = KeystoreEncryptor(context)

    fun encrypt(token: String, userId: String): String = encryptor.encrypt(token, userId)

    /**
     * A token that cannot be decrypted with that key comes back as it was given.
     */
    fun decrypt(token: String, userId: String): String = encryptor.decrypt(token, userId)
}
