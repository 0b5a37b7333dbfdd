/*
 * Builds a fresh Retrofit client for each request and hands back an unexecuted user-info call.
 * getUserInfo calls retrofit(), which picks the base URL and attaches the OkHttp client from
 * getHttpClient. That client runs the retry and unauthorized interceptors, then adds a bearer
 * token derived from the constructor's authorization string and the session's user id. Nothing is
 * cached, so each call rebuilds both the OkHttp and the Retrofit instance.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.services

import android.content.Context
import android.os.StrictMode
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.updatedata.interfaces.UpdateDataRestInterface
import br.com.rz2.checklistfacil.kotlin.updatedata.interfaces.UpdateDataServiceInterface
import br.com.rz2.checklistfacil.network.auth.interceptor.UnauthorizedInterceptor
import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse
import br.com.rz2.checklistfacil.network.retry.RetryInterceptor
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.MiscUtils
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import crypto.TokenEncoder
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Instrumented
class UpdateDataService(
    private val authorization: String,
    private val baseUrl: String? = ""
) : UpdateDataServiceInterface {

    /**
     * All three timeouts are six minutes. Interceptors run in the order they are added, so the
     * header-adding one is innermost and runs again on every pass the outer interceptors make down
     * the chain.
     */
    private fun getHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(360, TimeUnit.SECONDS)
            .writeTimeout(360, TimeUnit.SECONDS)
            .readTimeout(360, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor())
            .addInterceptor(UnauthorizedInterceptor())
            .addInterceptor(Interceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                // The token is encoded anew for each request from the app context, the
                // authorization value and the current session user id, so a session change between
                // requests is picked up.
                val context: Context = MyApplication.getAppContext()
                val tokenEncoder = TokenEncoder(context)
                val userId: String = SessionRepository.getSession().stringUserId
                val builder = requestBuilder
                    .addHeader("Authorization", "Bearer " + tokenEncoder.encode(authorization, userId))
                chain.proceed(builder.build())
            })
            .build()
    }

    private fun retrofit(): Retrofit {
        // This permits everything for the calling thread only, and the relaxed policy stays in
        // place after the method returns.
        val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Falls back to the tenant's API URL when no base URL was given
        val baseUrl: String? =
            if (baseUrl != null && baseUrl.isNotEmpty()) baseUrl else TenantUrlResolver.getApiUrl()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getHttpClient())
            .build()
    }

    override fun getUserInfo(params: Map<String, String?>): Call<LoginResponse?>? {
        val retrofit: Retrofit = retrofit()
        // retrofit() runs outside this try, so a bad base URL throws to the caller. Failures while
        // creating the proxy or call are saved under the endpoint path and become null.
        return try {
            retrofit.create(UpdateDataRestInterface::class.java).getUserInfo(params)
        } catch (e: java.lang.Exception) {
            MiscUtils.saveErrorOnDatabase(
                "NetWork Error",
                e.localizedMessage,
                "/mobile/user-info"
            )
            e.printStackTrace()
            null
        }
    }
}
