/*
 * Builds Retrofit service implementations over a shared OkHttpClient and Moshi converter. The base
 * URL is either given explicitly or resolved from an ApiEndpoint through ApiEndpoints. Every call
 * builds a fresh Retrofit and nothing is cached.
 */
package network

import app.endpoints.ApiEndpoints
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitFactory(
    private val okHttpClient: OkHttpClient,
    private val moshiConverterFactory: MoshiConverterFactory,
    private val baseUrlProvider: ApiEndpoints
) {
    /**
     * Retrofit rejects base URLs whose path lacks a trailing slash, so host/api becomes host/api/,
     * while host/api/ stays as is.
     */
    private fun withTrailingSlash(url: String): String = if (url.endsWith("/")) url else "${url}/"

    fun createRetrofit(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(withTrailingSlash(baseUrl))
            .addConverterFactory(moshiConverterFactory)
            .build()

    fun <T : Any> createService(baseUrl: String, clazz: Class<out T>): T =
        createRetrofit(baseUrl).create(clazz)

    /**
     * The when is exhaustive over ApiEndpoint, so adding a constant needs a branch here before the
     * code compiles.
     */
    fun <T : Any> createServiceFor(endpoint: ApiEndpoint, clazz: Class<out T>): T {
        val baseUrl = when (endpoint) {
            ApiEndpoint.APP -> baseUrlProvider.baseUrl
            ApiEndpoint.API -> baseUrlProvider.baseApiUrl
            ApiEndpoint.SPA -> baseUrlProvider.spaBaseUrl
            ApiEndpoint.GATEWAY -> baseUrlProvider.gatewayBaseUrl
            ApiEndpoint.ACCOUNTS -> baseUrlProvider.accountsBaseUrl
            ApiEndpoint.MEDIAS -> baseUrlProvider.mediasBaseUrl
        }
        return createService(baseUrl, clazz)
    }
}
