/*
 * Request body for deleting an action plan. Moshi uses the snake_case names from @Json, and the
 * result and category ids may be null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionPlanDeleteRequest(
    @Json(name = "action_plan_id")
    val actionPlanId: String,
    @Json(name = "evaluation_id")
    val evaluationId: String,
    @Json(name = "result_id")
    val resultId: String?,
    @Json(name = "category_id")
    val categoryId: String?,
)
