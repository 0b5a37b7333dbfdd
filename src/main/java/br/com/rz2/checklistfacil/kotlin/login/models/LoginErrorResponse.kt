/*
 * Holds an error code and message; errors may be null when absent.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class LoginErrorResponse(
    var code: Int,
    var message: String,
    var errors: Errors?
)
