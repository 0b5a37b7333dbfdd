/*
 * Response model with an enabled flag, false when absent, and optional modules, null when absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSiengeResponseApiModel (
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "modules")
    val modules: ModulesApiModel? = null
)
