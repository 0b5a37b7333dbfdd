/*
 * Holds one module entry read from JSON; either key may be absent, which gives a null name or
 * enabled set to false.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSiengeModuleApiModel(
    @Json(name = "name") val name: String? = null,
    @Json(name = "enabled") val enabled: Boolean = false
)
