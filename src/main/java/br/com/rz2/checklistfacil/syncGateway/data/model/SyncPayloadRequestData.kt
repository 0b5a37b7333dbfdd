/*
 * Nested data of SyncPayloadRequest, handled by Moshi's generated adapter: evaluation and results
 * are required strings, while medias and every list may be null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncPayloadRequestData(
    val evaluation: String,
    val results: String,
    val medias: Medias?,
    val generalActionPlans: List<GeneralActionPlan>?,
    val categoryActionPlans: List<ActionPlan>?,
    val itemActionPlans: List<ActionPlan>?,
    val tasks: List<TaskPayload>?,
    val actions: List<ActionPayload>?
)
