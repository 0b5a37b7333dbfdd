/*
 * Requests a Play Integrity token. invoke builds a nonce, encrypts it, attaches it to a token
 * request and emits the returned token once. generateNonce yields 16 random bytes as URL-safe
 * Base64, and encrypt seals that string with AES-GCM under a key from createAesKey, prepending the
 * IV. The Base64 result becomes the request nonce. The work runs inside a flow builder, so nothing
 * happens until collection, and a failed request reaches the collector as an exception.
 */
package app.security.integrity

import android.content.Context
import android.security.keystore.KeyProperties
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class IntegrityTokenGeneratorUseCaseImpl(
    private val context: Context,
) : IntegrityTokenGeneratorUseCase {
    /**
     * Each collection repeats the whole sequence, so every collector gets a fresh nonce, key and
     * token.
     */
    override suspend fun invoke(): Flow<String> = flow {
        val integrityManager: IntegrityManager = IntegrityManagerFactory
            .create(context)

        val nonce = generateNonce()
        // A new key is created for every call and is not stored anywhere.
        val secureNonce = encrypt(nonce, createAesKey())

        val integrityTokenRequest: IntegrityTokenRequest = IntegrityTokenRequest.builder()
            .setCloudProjectNumber("000000000000".toLong())
            .setNonce(secureNonce)
            .build()

        // await suspends until the Play task completes and throws if it fails, so emit is reached
        // only on success.
        val response = integrityManager.requestIntegrityToken(integrityTokenRequest)
            .await()

        emit(response.token())
    }

    private fun encrypt(nonce: String, secretKey: SecretKey): String {
        // A random 12-byte IV is drawn per encryption, and GCMParameterSpec pairs it with a
        // 128-bit tag length.
        val iv = ByteArray(12)
            .apply {
            SecureRandom().nextBytes(this)
        }
        val gcmSpecs = GCMParameterSpec(128, iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(Cipher.ENCRYPT_MODE, secretKey, gcmSpecs)
        }
        val encrypted = cipher.doFinal(nonce.toByteArray())
        // IV is prepended to the ciphertext plus 128-bit tag, so 12 + 24 + 16 = 52 bytes for a
        // 24-character nonce; NO_WRAP keeps the result free of a trailing newline.
        return Base64.encodeToString(iv + encrypted, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * init(256) makes the generator produce a 256-bit AES key.
     */
    private fun createAesKey(): SecretKey =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
            .apply { init(256) }
            .generateKey()

    private fun generateNonce(): String {
        val random = SecureRandom()
        val nonceBytes = ByteArray(16) // 16 bytes = 128 bits
        random.nextBytes(nonceBytes)
        // Padding is kept, so 16 bytes encode to 22 characters plus two '=' signs, 24 in total.
        // URL_SAFE replaces '+' and '/' with '-' and '_'.
        return Base64.encodeToString(
            nonceBytes,
            Base64.URL_SAFE or Base64.NO_WRAP,
        )
    }
}
