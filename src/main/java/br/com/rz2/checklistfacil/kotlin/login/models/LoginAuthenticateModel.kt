/*
 * Carries the username, password, app id, device and an optional reCAPTCHA response for one
 * authentication request.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class LoginAuthenticateModel(
    var username: String,
    var password: String,
    var appId: Int,
    var device: Device,
    var gRecaptchaResponse: String?
)
