/*
 * Moshi model for a session access-block object: a blocked flag, optional start and end strings,
 * and an optional weekday number, each falling back to its default when absent.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionAccessBlockApiModel(
    @Json(name = "blocked") val blocked: Boolean = false,
    @Json(name = "start") val start: String? = null,
    @Json(name = "end") val end: String? = null,
    @Json(name = "weekday") val weekday: Int? = null
)
