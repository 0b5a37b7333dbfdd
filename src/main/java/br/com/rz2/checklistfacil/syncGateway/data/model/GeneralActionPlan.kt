package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

/**
 * One entry of the sync payload, already serialized as JSON text in [payload].
 */
@JsonClass(generateAdapter = true)
data class GeneralActionPlan(
    val payload: String
)
