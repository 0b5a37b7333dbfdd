/*
 * Single-field JSON model holding the URL returned for single sign-on.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsoApiModel(
    @Json(name = "url")
    val url: String
)
