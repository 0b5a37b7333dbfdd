/*
 * Login response with a token and a hasMfa flag, each null when missing from the JSON.
 */
package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateResponse(
    val token: String? = null,
    val hasMfa: Boolean? = null
)
