/*
 * Payload of a sync response: JSON keys result_id and action_plan_id map to camelCase properties,
 * and only resultId is nullable.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionPlanSyncResponseData(
    @Json(name = "result_id") val resultId: Long?,
    @Json(name = "action_plan_id") val actionPlanId: Long,
)
