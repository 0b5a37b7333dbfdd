/*
 * Moshi-mapped set of a user's permission flags, mostly about action plans, each read from a
 * snake_case JSON key.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a key missing from the JSON leaves its flag null rather than
 * false, and null and false stay distinct states.
 */
@JsonClass(generateAdapter = true)
data class SessionUserAccessResponse(
    var id: Long? = null,
    @Json(name = "see_action_plans") var seeActionPlans: Boolean? = null,
    @Json(name = "add_solutions") var addSolutions: Boolean? = null,
    @Json(name = "approve_reject_solutions") var approveRejectSolutions: Boolean? = null,
    @Json(name = "finalize_action_plans") var finalizeActionPlans: Boolean? = null,
    @Json(name = "approve_action_plans_completed_responsible") var approveActionPlansCompletedResponsible: Boolean? = null,
    @Json(name = "fill_actions_plans_as_responsible") var fillActionsPlansAsResponsible: Boolean? = null,
    @Json(name = "extend_action_plans_limit") var extendActionPlansLimit: Boolean? = null,
    @Json(name = "can_apply_without_checkin") var canApplyWithoutCheckin: Boolean? = null,
    @Json(name = "can_cancel_action_plans") var canCancelActionPlans: Boolean? = null,
)
