/*
 * Request body for the sign-in identifier call: a username, an integer app id and an optional
 * reCAPTCHA response.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginIdentifierApiModel(
    @Json(name = "username")
    val username: String,
    @Json(name = "appId")
    val appId: Int,
    @Json(name = "gRecaptchaResponse")
    val gRecaptchaResponse: String?
)
