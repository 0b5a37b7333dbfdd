/*
 * Holds six integer values read from JSON; any key missing from the payload falls back to 50, or
 * to 3000 for units, through the constructor defaults.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionDataPaginationApiModel(
    @Json(name = "action_plan_item") val actionPlanItem: Int = 50,
    @Json(name = "action_plan_category") val actionPlanCategory: Int = 50,
    @Json(name = "action_plan_general") val actionPlanGeneral: Int = 50,
    @Json(name = "product") val product: Int = 50,
    @Json(name = "refund") val refund: Int = 50,
    @Json(name = "units") val units: Int = 3000
)
