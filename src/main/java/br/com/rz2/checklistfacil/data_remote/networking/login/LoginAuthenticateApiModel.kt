/*
 * Login request body; appId falls back to accountsAppId when not supplied, and gRecaptchaResponse
 * may be null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LoginAuthenticateApiModel(
  @Json(name = "username") var username: String,
  @Json(name = "password") var password: String,
  @Json(name = "appId") var appId: Int = accountsAppId,
  @Json(name = "device") var device: DeviceApiModel,
  @Json(name = "gRecaptchaResponse") var gRecaptchaResponse: String? // ReCaptcha
)
