/*
 * Maps a user's access flags from snake_case JSON keys to Boolean properties.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionUserAccessApiModel (
    @Json(name = "see_action_plans")
    val seeActionPlans: Boolean = false,
    @Json(name = "add_solutions")
    val addSolutions: Boolean = false,
    @Json(name = "approve_reject_solutions")
    val approveRejectSolutions: Boolean = false,
    @Json(name = "finalize_action_plans")
    val finalizeActionPlans: Boolean = false,
    @Json(name = "approve_action_plans_completed_responsible")
    val approveActionPlansCompletedResponsible: Boolean = false,
    @Json(name = "fill_actions_plans_as_responsible")
    val fillActionsPlansAsResponsible: Boolean = false,
    @Json(name = "extend_action_plans_limit")
    val extendActionPlansLimit: Boolean = false,
    @Json(name = "can_apply_without_checkin")
    val canApplyWithoutCheckin: Boolean = false,
    @Json(name = "can_cancel_action_plans")
    val canCancelActionPlans: Boolean = false
)
