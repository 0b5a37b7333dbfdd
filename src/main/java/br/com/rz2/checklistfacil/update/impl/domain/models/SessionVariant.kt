/*
 * Domain models for the logged session. Session gathers the user, company and feature flags.
 * SessionUserAccess holds the block flag and one Access for each weekday. Every property is
 * nullable and defaults to null, so a model can be built from any subset of the received fields.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

import com.google.gson.annotations.SerializedName
import org.json.JSONArray

/**
 * Immutable with all properties optional. The hasActionPlan property reads from the
 * "corrective_action_plan" key through Gson's SerializedName; the other properties keep their own
 * names as keys.
 */
data class Session(
    val id: Long? = null,
    val name: String? = null,
    val email: String? = null,
    val token: String? = null,
    val hasGps: Boolean? = null,
    val hasUnitType: Boolean? = null,
    val hasUnitQrCode: Boolean? = null,
    val companyId: Int? = null,
    val satisfactionSurvey: Int? = null,
    val satisfactionSurveyMessage: String? = null,
    val acceptTerms: Boolean? = null,
    val gradeIsRounded: Boolean? = null,
    val gradeSumsWeights: Boolean? = null,
    val hasRoutes: Boolean? = null,
    val systemColor: String? = null,
    val digitalFenceRadius: Int? = null,
    val hasExtraItemSignature: Boolean? = null,
    val labelExtraItemSignature: String? = null,
    val hasSSO: Boolean? = null,
    val urlSsoLogin: String? = null,
    val urlSSOLogout: String? = null,
    val sessionUserAccess: SessionUserAccess? = null,
    val error: String? = null,
    val background: Boolean? = null,
    val logo: String? = null,
    val companyName: String? = null,
    val usesNameInsteadOfLogo: Boolean? = null,
    val checklistLogo: String? = null,
    val tokenSso: String? = null,
    val sessionDataPagination: SessionDataPagination? = null,
    val hasLooseActionPlan: Boolean? = null,
    @SerializedName("corrective_action_plan")
    val hasActionPlan: Boolean? = null,
    val checklistSyncDays: Int? = null,
    val isBetaTester: Boolean? = null,
    val hasRegion: Boolean? = null,
    val hasSchedule: Boolean? = null,
    val planId: Int? = null,
    val isAdmin: Boolean? = null,
    val languageId: Int? = null,
    val userType: Int? = null,
    val sessionAccessBlocks: List<SessionAccessBlock>? = null,
    val searchEvaluationByLicensePlate: Boolean? = null,
    val departments: List<Int>? = null,
    val hasStartedOnWeb: Boolean? = null,
    val hasContinuedOnWeb: Boolean? = null,
)
/**
 * Properties are var and default to null. A day with no Access entry therefore stays null rather
 * than empty.
 */
data class SessionUserAccess(
    var blocked: Boolean? = null,
    var monday: Access? = null,
    var tuesday: Access? = null,
    var wednesday: Access? = null,
    var thursday: Access? = null,
    var friday: Access? = null,
    var saturday: Access? = null,
    var sunday: Access? = null
)
