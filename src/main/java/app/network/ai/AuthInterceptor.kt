/*
 * Adds a bearer Authorization header to each outgoing request, using the session token decrypted
 * with the session id when possible.
 */
package app.network.ai

import android.content.Context
import crypto.TokenEncryptor
import br.com.rz2.checklistfacil.session.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val provider: RetrofitProvider,
    private val context: Context?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val session = SessionRepository.getSession()
        // Any failure here, including a null context failing the !! check, falls back to sending
        // the stored token unchanged.
        val token = runCatching {
            TokenEncryptor(context!!).decrypt(
                session.token,
                session.id.toString()
            )
        }.fold(
            { it },
            { session.token }
        )

        val request = chain.request()
            .newBuilder()
            .header(
                "Authorization",
                "Bearer $token"
            )
            .build()
        return chain.proceed(request)
    }

}
