/*
 * Holds an identifier result; hasMfa defaults to null, while type, sso and company are required.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

data class LoginIdentifierResponse(
    var hasMfa: Boolean? = null,
    val type: Int,
    val sso: Sso,
    val company: Company
)
