/*
 * Authentication reply carrying one required token string.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginAuthenticateApiResponse(
  @Json(name = "token") val token: String
)
