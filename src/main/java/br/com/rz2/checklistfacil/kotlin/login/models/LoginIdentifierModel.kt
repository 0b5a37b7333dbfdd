/*
 * Carries a username lookup request; device defaults to null when omitted by callers.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class LoginIdentifierModel(
    var username: String,
    var appId: Int,
    var gRecaptchaResponse: String?,
    var device: Device? = null,
)
