package app.securestore

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class KeystoreEncryptor(private val context: Context) {
    /**
     * AndroidKeyStore must be loaded with null before its entries can be read.
     */
    private val keyStore = KeyStore.getInstance(PROVIDER).apply { load(null) }
    /**
     * Stored IV key is "<userId>_" plus this value: the one IV per user that values encrypted
     * before each value carried its own IV were written with.
     */
    private val encodedIvKey = Base64.encodeToString(KEY_IV.toByteArray(), Base64.NO_WRAP)
    private var cachedIv: ByteArray? = null

    private fun getPreferences(): SharedPreferences? {
        val preferenceName = Base64.encodeToString(
            NAME_PREFERENCE.toByteArray(),
            Base64.NO_WRAP
        )
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    private fun loadIv(userId: String): ByteArray? {
        val encodedIv = getPreferences()?.getString("${userId}_$encodedIvKey", null)
        return encodedIv?.let {
            Base64.decode(it, Base64.NO_WRAP)
        }
    }

    private fun getOrCreateKey(): SecretKey {
        // One alias serves all users; the key is generated on first use and reused afterwards.
        val existingKey = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        return existingKey?.secretKey ?: generateKey()
    }

    private fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
        // The key only allows GCM without padding, so TRANSFORMATION must stay AES/GCM/NoPadding.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }

    fun encrypt(
        data: String,
        userId: String
    ): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        val iv = cipher.iv
        // Keeps the IV from the latest encrypt in this instance; decrypt reads the IV kept with the
        // value.
        cachedIv = iv
        // Without the IV the output could never be decrypted, so encryption stops before producing
        // data.
        if (iv == null) throw  Exception("Could not generate cipher iv")
        val encryptedData = cipher.doFinal(data.toByteArray())
        // The IV goes ahead of the data, so each value stays readable after later encrypts for the
        // same user.
        return Base64.encodeToString(iv, Base64.NO_WRAP) + IV_SEPARATOR +
            Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    }

    fun decrypt(
        encryptedData: String,
        userId: String
    ): String {
        // A value without its own IV was encrypted before values carried one, and is read with the
        // IV stored for the user. Decoded outside runCatching, so malformed Base64 throws instead of
        // falling back.
        val parts = encryptedData.split(IV_SEPARATOR, limit = 2)
        val iv = if (parts.size == 2) Base64.decode(parts[0], Base64.NO_WRAP) else loadIv(userId)
        val encryptedBytes = Base64.decode(parts.last(), Base64.NO_WRAP)
        // Any cipher failure, such as a wrong IV or a failed tag check, returns the input
        // unchanged instead of throwing.
        return runCatching {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // Uses a 128-bit GCM tag. If the value has no IV and none is stored for the user, the
            // spec throws and the fallback below applies.
            val spec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), spec)
            cipher.doFinal(encryptedBytes).decodeToString()
        }.getOrDefault(encryptedData)
    }

    companion object {
        private const val KEY_ALIAS = "checklist_key"
        private const val KEY_IV = "iv"
        private const val NAME_PREFERENCE = "clfSecurity"
        private const val PROVIDER = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SEPARATOR = ":"

    }
}
