/*
 * Holds a company's logo, color and tenant number as read from JSON; all three are required and
 * non-null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyApiModel(
    @Json(name = "logo")
    val logo: String,
    @Json(name = "color")
    val color: String,
    @Json(name = "tenant")
    val tenant: Int
)
