/*
 * Request body for a reset-password call: username plus a nullable gRecaptchaResponse.
 */
package br.com.rz2.checklistfacil.kotlin.forgotpassword.models

data class ForgotPasswordModel(
    var username: String,
    var gRecaptchaResponse: String?
)
