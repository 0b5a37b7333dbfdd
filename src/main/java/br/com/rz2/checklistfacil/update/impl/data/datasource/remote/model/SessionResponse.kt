/*
 * Holds the JSON body of a session reply as a flat Kotlin model that Moshi fills in from the wire
 * format. Most properties carry a Json annotation that maps a snake_case key onto a camelCase
 * property. A property without one is read under its own Kotlin name, so sessionSienge and sienge
 * match keys spelled exactly that way. Nested objects and lists are handed to their own response
 * types, such as SessionAccessBlockResponse under the "access" key and
 * SessionDataPaginationResponse under "data_pagination". No field is required, so callers must
 * check each value for null before using it.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Setting generateAdapter to true has Moshi's code generator build a typed adapter at compile
 * time, so parsing this class does not depend on reflection. Each property is nullable and has a
 * default, so a key missing from the reply keeps that default rather than failing the parse. Most
 * defaults are null, but canApproveDisapproveChecklist starts at false. That means a reply without
 * "can_approve_disapprove_checklist" yields false, while any other missing flag yields null.
 * Because every property is a var, the object can be changed after parsing. Being a data class, it
 * also compares and copies field by field.
 */
@JsonClass(generateAdapter = true)
data class SessionResponse(

    @Json(name = "accept_terms") var acceptTerms: Boolean? = null,

    @Json(name = "agree_terms") var agreeTerms: Boolean? = null,

    @Json(name = "avatar_url") var avatarUrl: String? = null,

    var background: Boolean? = null,

    @Json(name = "checklist_logo") var checklistLogo: String? = null,

    @Json(name = "checklist_sync_days") var checklistSyncDays: Int? = null,

    @Json(name = "company_id") var companyId: Int? = null,

    @Json(name = "company_name") var companyName: String? = null,

    @Json(name = "company_tenant") var companyTenant: Boolean? = null,

    @Json(name = "departments") var departments: List<Int>? = null,

    @Json(name = "digital_fence_radius") var digitalFenceRadius: Int? = null,

    var email: String? = null,

    var error: String? = null,

    @Json(name = "grade_is_rounded") var gradeIsRounded: Boolean? = null,

    @Json(name = "grade_sums_weights") var gradeSumsWeights: Boolean? = null,

    @Json(name = "has_action") var hasAction: Boolean? = null,

    @Json(name = "has_action_plan") var hasActionPlan: Boolean? = null,

    @Json(name = "has_action_plan_user") var hasActionPlanUser: Boolean? = null,

    @Json(name = "has_analitycs_bi") var hasAnalitycsBi: Boolean? = null,

    @Json(name = "has_department") var hasDepartment: Boolean? = null,

    @Json(name = "has_extra_item_signature") var hasExtraItemSignature: Boolean? = null,

    @Json(name = "has_generate_pdf") var hasGeneratePDF: Boolean? = null,

    @Json(name = "has_gps") var hasGps: Boolean? = null,

    @Json(name = "has_iot_sensors") var hasIotSensors: Boolean? = null,

    @Json(name = "has_listar_somente_usuarios_no_pa") var hasListOnlyUsersOnPA: Boolean? = null,

    @Json(name = "has_loose_action_plan") var hasLooseActionPlan: Boolean? = null,

    @Json(name = "has_numeric_interval") var hasNumericInterval: Boolean? = null,

    @Json(name = "has_region") var hasRegion: Boolean? = null,

    @Json(name = "has_reproved_evaluations_tab") var hasReprovedEvaluationsTab: Boolean? = null,

    @Json(name = "has_routes") var hasRoutes: Boolean? = null,

    @Json(name = "has_sso") var hasSSO: Boolean? = null,

    @Json(name = "has_schedule") var hasSchedule: Boolean? = null,

    @Json(name = "has_temperature_scale_integration") var hasTemperatureScaleIntegration: Boolean? = null,

    @Json(name = "has_unit_checklist_qr_code") var hasUnitChecklistQrCode: Boolean? = null,

    @Json(name = "has_unit_qr_code") var hasUnitQrCode: Boolean? = null,

    @Json(name = "has_unit_type") var hasUnitType: Boolean? = null,

    @Json(name = "has_workflows") var hasWorkflow: Boolean? = null,

    @Json(name = "has_runrunit") var hasRunRunIt: Boolean? = null,

    var id: Long? = null,

    @Json(name = "is_account_manager") var isAccountManager: Boolean? = null,

    @Json(name = "is_admin") var isAdmin: Boolean? = null,

    @Json(name = "is_beta_tester") var isBetaTester: Boolean? = null,

    @Json(name = "is_free_trial") var isFreeTrial: Boolean? = null,

    @Json(name = "is_trial_expired") var isTrialExpired: Boolean? = null,

    @Json(name = "label_extra_item_signature") var labelExtraItemSignature: String? = null,

    @Json(name = "language_id") var languageId: Int? = null,

    var logo: String? = null,

    var name: String? = null,

    @Json(name = "plan_id") var planId: Int? = null,

    @Json(name = "remove_help_center") var removeHelpCenter: Boolean? = null,

    @Json(name = "require_data_update_before_applying") var requireDataUpdateBeforeApplying: Boolean? = null,

    @Json(name = "satisfaction_survey") var satisfactionSurvey: Int? = null,

    @Json(name = "satisfaction_survey_message") var satisfactionSurveyMessage: String? = null,

    @Json(name = "search_evaluation_by_license_plate") var searchEvaluationByLicensePlate: Boolean? = null,

    @Json(name = "segment_id") var segmentId: Int? = null,

    @Json(name = "access") var sessionAccessBlocks: List<SessionAccessBlockResponse>? = null,

    @Json(name = "data_pagination") var sessionDataPagination: SessionDataPaginationResponse? = null,

    var sessionSienge: SessionSiengeResponse? = null,

    var sienge: SiengeResponse? = null,

    @Json(name = "user_access") var sessionUserAccess: SessionUserAccessResponse? = null,

    @Json(name = "system_color") var systemColor: String? = null,

    var token: String? = null,

    @Json(name = "token_sso") var tokenSso: String? = null,

    @Json(name = "url_sso_logout") var urlSSOLogout: String? = null,

    @Json(name = "url_sso_login") var urlSsoLogin: String? = null,

    @Json(name = "user_type") var userType: Int? = null,

    @Json(name = "uses_name_instead_of_logo") var usesNameInsteadOfLogo: Boolean? = null,

    @Json(name = "uses_ocr") var usesOcr: Boolean? = null,

    @Json(name = "view_terms") var viewTerms: Boolean? = null,

    @Json(name = "has_started_on_web") var hasStartedOnWeb: Boolean? = null,

    @Json(name = "has_continued_on_web") var hasContinuedOnWeb: Boolean? = null,

    @Json(name = "can_approve_disapprove_checklist") var canApproveDisapproveChecklist: Boolean? = false

)
