/*
 * Holds the base addresses a tenant uses for each of its services, with every one optional. It can
 * also render them as JSON text in which each missing address becomes a fixed fallback. Moshi
 * reads and writes it through TenantUrlsResponseJsonAdapter.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmStatic

@JsonClass(generateAdapter = true)
data class TenantUrlsResponse(
    @Json(name = "appUrl") val appUrl: String? = null,
    @Json(name = "spaUrl") val spaUrl: String? = null,
    @Json(name = "apiUrl") val apiUrl: String? = null,
    @Json(name = "gatewayUrl") val gatewayUrl: String? = null,
    @Json(name = "updateUrl") val updateUrl: String? = null,
    @Json(name = "mediasUrl") val mediasUrl: String? = null,
    @Json(name = "mqttUrl") val mqttUrl: String? = null,
    @Json(name = "dashboardsUrl") val dashboardsUrl: String? = null
) {
    /**
     * The text is built by interpolation: each field's value, or its fallback when the field is
     * null, goes between quotes under the same key. trimIndent then strips the shared leading
     * indentation.
     */
    fun toJsonString(): String {
        return """
        {
            "appUrl": "${appUrl ?: "https://app.service.example"}",
            "spaUrl": "${spaUrl ?: "https://spa.service.example"}",
            "apiUrl": "${apiUrl ?: "https://api.service.example"}",
            "gatewayUrl": "${gatewayUrl ?: "https://mobile-gateway.service.example"}",
            "updateUrl": "${updateUrl ?: "https://mobile-update.service.example"}",
            "mediasUrl": "${mediasUrl ?: "https://media.service.example"}",
            "mqttUrl": "${mqttUrl ?: "ssl://broker.service.example:8883"}",
            "dashboardsUrl": "${dashboardsUrl ?: "https://dashboards.service.example"}"
        }
         """.trimIndent()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write TenantUrlsResponse.empty(). All eight fields are null,
         * so toJsonString on this instance returns every fallback.
         */
        @JvmStatic
        fun empty() : TenantUrlsResponse {
            return TenantUrlsResponse()
        }
    }
}
