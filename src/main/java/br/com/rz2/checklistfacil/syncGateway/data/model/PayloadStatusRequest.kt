package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

/**
 * The checklists whose payload status is asked of the sync gateway.
 */
@JsonClass(generateAdapter = true)
data class PayloadStatusRequest(
    val evaluations: List<PayloadStatusRequestData>
)
