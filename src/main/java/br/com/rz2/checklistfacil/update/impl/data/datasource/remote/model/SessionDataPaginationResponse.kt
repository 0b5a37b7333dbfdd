/*
 * JSON model for pagination data with Moshi-generated adapter; every field is nullable, defaults
 * to null, and three map snake_case keys through @Json.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDataPaginationResponse(
  var id: Long? = null,
  var checklist: Int? = null,
  @Json(name = "action_plan_item")
  var actionPlanItem: Int? = null,
  @Json(name = "action_plan_category")
  var actionPlanCategory: Int? = null,
  @Json(name = "action_plan_general")
  var actionPlanGeneral: Int? = null,
  var product: Int? = null,
  var refund: Int? = null,
  var units: Int? = null,
)
