package br.com.rz2.checklistfacil.common.security.data.model

import com.squareup.moshi.JsonClass

/**
 * Body of the integrity token validation request.
 */
@JsonClass(generateAdapter = true)
data class ValidateTokenRequest(
    val token: String,
)
