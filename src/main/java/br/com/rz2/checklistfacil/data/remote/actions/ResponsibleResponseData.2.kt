package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a response missing any key still parses and leaves that property
 * null.
 */
@JsonClass(generateAdapter = true)
data class ResponsibleResponseData(
    @Json(name = "success") val success: Boolean?,
    @Json(name = "message") val message: String?,
    @Json(name = "code") val code: Int?,
    @Json(name = "data") val data: List<ResponsibleResponse>?
)
