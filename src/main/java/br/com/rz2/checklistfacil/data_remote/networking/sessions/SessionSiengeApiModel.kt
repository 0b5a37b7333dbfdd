/*
 * Holds a required enabled flag and an optional module list read from JSON; if the modules key is
 * missing, the list is null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSiengeApiModel(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "modules") val sessionSiengeModules: List<SessionSiengeModuleApiModel>? = null
)
