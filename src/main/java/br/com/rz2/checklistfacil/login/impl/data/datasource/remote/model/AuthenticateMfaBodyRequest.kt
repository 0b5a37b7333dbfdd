/*
 * Request body holding an MFA code and its valid_until value, with its JSON handled by a
 * Moshi-generated adapter.
 */
package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateMfaBodyRequest (
    @Json(name = "mfa_code")
    var mfa_code : String? = null,
    @Json(name = "valid_until")
    var valid_until : String? = null
)
