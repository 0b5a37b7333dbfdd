package crypto

import android.content.Context
import app.securestore.KeystoreEncryptor

/**
 * Decrypts a session token with the app's own key in the Android keystore, the way
 * KeystoreEncryptor encrypted it for the same user (same key alias, the IV kept with the token).
 * No key is kept here: a token that cannot be decrypted with that key comes back as it was given.
 */
class TokenDecryptor(context: Context) {
    private val encryptor = KeystoreEncryptor(context)

    fun decrypt(token: String, userId: String): String = encryptor.decrypt(token, userId)
}
