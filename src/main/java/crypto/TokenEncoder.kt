package crypto

import android.content.Context
import app.securestore.KeystoreEncryptor

/**
 * Turns the stored session token into the one sent in the Authorization header: the token is
 * decrypted with the app's keystore key for the user, through KeystoreEncryptor. A token that
 * cannot be decrypted with that key comes back as it was given.
 */
class TokenEncoder(context: Context) {
    private val encryptor = KeystoreEncryptor(context)

    fun encode(token: String, userId: String): String = encryptor.decrypt(token, userId)
}
