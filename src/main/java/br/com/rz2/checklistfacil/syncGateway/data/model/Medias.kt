/*
 * Pairs a string payload with a skipValidation flag that defaults to true.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Medias(
    val skipValidation: Boolean = true,
    val payload: String,
)
