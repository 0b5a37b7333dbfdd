/*
 * Login request body of credentials, app id, device and recaptcha response, with its JSON handled
 * by a Moshi-generated adapter; every field defaults to null.
 */
package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.data_remote.networking.login.DeviceApiModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateRequest (
    var username : String? = null,
    var password : String? = null,
    var appId : Int? = null,
    var device: DeviceApiModel? = null,
    var gRecaptchaResponse : String? = null
)
