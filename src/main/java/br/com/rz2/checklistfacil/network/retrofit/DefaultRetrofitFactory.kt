/*
 * Builds Retrofit service proxies that share one OkHttp client and Moshi converter. serviceFor
 * maps an Endpoint to an ApiEndpoints URL and passes it to createService, which builds a new
 * Retrofit on every call. createRetrofit adds a trailing slash to the URL first.
 */
package br.com.rz2.checklistfacil.network.retrofit

import app.endpoints.ApiEndpoints
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DefaultRetrofitFactory(
    private val okHttpClient: OkHttpClient,
    private val moshiConverterFactory: MoshiConverterFactory,
    private val baseUrlProvider: ApiEndpoints
) {
    private fun ensureEndsWithSlash(url: String): String = if (url.endsWith("/")) url else "$url/"

    fun createRetrofit(baseUrl: String): Retrofit {
        val normalized = ensureEndsWithSlash(baseUrl)
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(normalized)
            .addConverterFactory(moshiConverterFactory)
            .build()
    }

    fun <T> createService(baseUrl: String, service: Class<T>): T =
        createRetrofit(baseUrl).create(service)

    fun <T> serviceFor(endpoint: Endpoint, service: Class<T>): T {
        // The when is exhaustive over Endpoint, so a new enum value without a branch here will not
        // compile.
        val baseUrl = when (endpoint) {
            Endpoint.CORE -> baseUrlProvider.baseUrl
            Endpoint.API -> baseUrlProvider.baseApiUrl
            Endpoint.SPA -> baseUrlProvider.spaBaseUrl
            Endpoint.GATEWAY -> baseUrlProvider.gatewayBaseUrl
            Endpoint.ACCOUNTS -> baseUrlProvider.accountsBaseUrl
            Endpoint.MEDIAS -> baseUrlProvider.mediasBaseUrl
        }
        return createService(baseUrl, service)
    }
}
