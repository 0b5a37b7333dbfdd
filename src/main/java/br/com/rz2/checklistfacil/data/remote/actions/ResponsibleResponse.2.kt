package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three fields are nullable, so an entry with missing id, name or active still parses.
 */
@JsonClass(generateAdapter = true)
data class ResponsibleResponse(
    @Json(name = "id") val id: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "active") val active: Boolean?
)
