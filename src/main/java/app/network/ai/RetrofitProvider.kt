/*
 * Builds Retrofit instances and service proxies for any base URL. They all share one OkHttp client
 * and one Moshi converter, each created lazily on first use. The client carries the auth
 * interceptor, so each service built here sends the session token.
 */
package app.network.ai

import br.com.rz2.checklistfacil.application.MyApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitProvider {

    private fun getMoshiConverterFactory() = moshiConverterFactory.value
    private fun getOkHttpClient() = okHttpClient.value

    /**
     * The same client is reused for every base URL, and 600 seconds applies to connect, write and
     * read alike.
     */
    private val okHttpClient: Lazy<OkHttpClient> = lazy {
        val context = MyApplication.getAppContext()
        OkHttpClient.Builder()
            .connectTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(600, TimeUnit.SECONDS)
            .readTimeout(600, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(provider = this, context = context))
            .build()
    }

    private val moshiConverterFactory: Lazy<MoshiConverterFactory> = lazy {
        MoshiConverterFactory.create()
    }

    /**
     * Retrofit rejects a base URL without a trailing slash, so "api" becomes "api/" and "api/"
     * stays as it is.
     */
    private fun ensureTrailingSlash(baseUrl: String) = if (baseUrl.endsWith("/")) baseUrl
    else baseUrl + "/"

    fun createRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(ensureTrailingSlash(baseUrl))
            .addConverterFactory(getMoshiConverterFactory())
            .build()

    fun <T : Any> createService(
        baseUrl: String,
        service: Class<T>
    ) = createRetrofit(baseUrl).create(service)
}
