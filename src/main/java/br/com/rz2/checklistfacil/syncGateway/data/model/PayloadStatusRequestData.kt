/*
 * Request entry pairing an identifier with an evaluation id.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayloadStatusRequestData(
    val identifier: String,
    val evaluationId: Int
)
