/*
 * Builds a new ResponsibleApi client on each call, using the current session. It reads the logged
 * user's token, encodes it with the user id, and adds it as a bearer header on every request
 * through an OkHttp interceptor. The token is read once when actionService runs, so a client built
 * earlier keeps sending the token it captured.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import android.content.Context
import app.session.SessionSettings
import crypto.TokenEncoder
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

class ActionModuleServiceImpl(
    private val sessionRepository: SessionSettings,
    private val context: Context
) : ActionModuleService {

    // Tenant companies get their id as a host prefix
    private fun buildUrl(): String {
        val url = String.format(
            "https://%sapp.service.example",
            if (sessionRepository.companyTenant) {
                sessionRepository.companyId
            } else {
                ""
            }
        )
        return url
    }

    override suspend fun actionService(): ResponsibleApi {
        val tokenEncoder = TokenEncoder(context)
        // first() suspends until the token flow emits, then stops collecting.
        val userToken = sessionRepository.getLoggedUserToken().first()
        val token = tokenEncoder.encode(userToken, sessionRepository.stringUserId)
        val url = buildUrl()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                val newRequest: Request = chain.request().newBuilder()
                    .header("Authorization", "Bearer $token")
                    .build()
                chain.proceed(newRequest)
            }.build()
        val retrofit = Retrofit.Builder().run {
            client(client)
            baseUrl(url)
            build()
        }
        return retrofit.create(ResponsibleApi::class.java)
    }

}
