/*
 * Response of the sign-in identifier call: an integer type plus nested sso and company objects,
 * all of them required.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginIdentifierApiResponse(
    @Json(name = "type")
    val type: Int,
    @Json(name = "sso")
    val sso: SsoApiModel,
    @Json(name = "company")
    val company: CompanyApiModel,
)
