/*
 * Models a session payload with nearly all fields nullable, and turns it into a User through
 * toUser. The branch depends only on urlSsoLogin: when it is set, only that URL carries over;
 * otherwise a chosen subset of fields is copied, some under different names. The three nested
 * objects (access blocks, user access, data pagination) are flattened into JSON text with Gson, so
 * User keeps only strings for them. Several session values are never passed to User, including
 * email, avatarUrl, sienge, sessionSienge, hasWorkflow, canApproveDisapproveChecklist and
 * hasRunRunIt, so changing those has no effect on the stored User.
 */
package br.com.rz2.checklistfacil.update.impl.domain.models

import com.google.gson.Gson

/**
 * Every parameter has a default, so Session() builds an empty instance where each value reads as
 * null, except the last two flags, which read as false. All fields are var, so the object can be
 * filled in step by step. As a data class, equality and copy cover every field, including the
 * nested lists and objects.
 */
data class Session(
    var acceptTerms: Boolean? = null,
    var agreeTerms: Boolean? = null,
    var avatarUrl: String? = null,
    var background: Boolean? = null,
    var checklistLogo: String? = null,
    var checklistSyncDays: Int? = null,
    var companyId: Int? = null,
    var companyName: String? = null,
    var companyTenant: Boolean? = null,
    var departments: List<Int>? = null,
    var digitalFenceRadius: Int? = null,
    var email: String? = null,
    var error: String? = null,
    var gradeIsRounded: Boolean? = null,
    var gradeSumsWeights: Boolean? = null,
    var hasAction: Boolean? = null,
    var hasActionPlan: Boolean? = null,
    var hasActionPlanUser: Boolean? = null,
    var hasAnalitycsBi: Boolean? = null,
    var hasDepartment: Boolean? = null,
    var hasExtraItemSignature: Boolean? = null,
    var hasGeneratePDF: Boolean? = null,
    var hasGps: Boolean? = null,
    var hasIotSensors: Boolean? = null,
    var hasListOnlyUsersOnPA: Boolean? = null,
    var hasLooseActionPlan: Boolean? = null,
    var hasNumericInterval: Boolean? = null,
    var hasRegion: Boolean? = null,
    var hasReprovedEvaluationsTab: Boolean? = null,
    var hasRoutes: Boolean? = null,
    var hasSSO: Boolean? = null,
    var hasSchedule: Boolean? = null,
    var hasTemperatureScaleIntegration: Boolean? = null,
    var hasUnitChecklistQrCode: Boolean? = null,
    var hasUnitQrCode: Boolean? = null,
    var hasUnitType: Boolean? = null,
    var hasWorkflow: Boolean? = null,
    var id: Long? = null,
    var isAccountManager: Boolean? = null,
    var isAdmin: Boolean? = null,
    var isBetaTester: Boolean? = null,
    var isFreeTrial: Boolean? = null,
    var isTrialExpired: Boolean? = null,
    var labelExtraItemSignature: String? = null,
    var languageId: Int? = null,
    var logo: String? = null,
    var name: String? = null,
    var planId: Int? = null,
    var removeHelpCenter: Boolean? = null,
    var requireDataUpdateBeforeApplying: Boolean? = null,
    var satisfactionSurvey: Int? = null,
    var satisfactionSurveyMessage: String? = null,
    var searchEvaluationByLicensePlate: Boolean? = null,
    var segmentId: Int? = null,
    var sessionAccessBlocks: List<SessionAccessBlock>? = null,
    var sessionDataPagination: SessionDataPagination? = null,
    var sessionSienge: SessionSienge? = null,
    var sienge: Sienge? = null,
    var sessionUserAccess: SessionUserAccess? = null,
    var systemColor: String? = null,
    var token: String? = null,
    var tokenSso: String? = null,
    var urlSSOLogout: String? = null,
    var urlSsoLogin: String? = null,
    var userType: Int? = null,
    var usesNameInsteadOfLogo: Boolean? = null,
    var usesOcr: Boolean? = null,
    var viewTerms: Boolean? = null,
    var hasStartedOnWeb: Boolean? = null,
    var hasContinuedOnWeb: Boolean? = null,
    var canApproveDisapproveChecklist: Boolean = false,
    var hasRunRunIt: Boolean = false
)

/**
 * These serialize nested structures to JSON strings so User can hold them as plain text fields;
 * the access blocks are read back as a list of Access by BlockedAccessValidator.
 */
fun List<SessionAccessBlock>.toJsonString(): String = Gson().toJson(this)
/**
 * Serializes the whole SessionUserAccess object with a new Gson instance on each call. Gson leaves
 * out null fields by default, so unset values are absent from the JSON rather than written as
 * null.
 */
fun SessionUserAccess.toJsonString(): String = Gson().toJson(this)
/**
 * Works the same way for pagination. For example, SessionDataPagination(id = 1, checklist = 20)
 * becomes {"id":1,"checklist":20}, with the six null counts left out of the output.
 */
fun SessionDataPagination.toJsonString(): String = Gson().toJson(this)

// An SSO session only carries the login URL
fun Session.toUser() = if (urlSsoLogin != null) {
    // Any non-null value takes this branch, even an empty string. The token, id and every other
    // session value are dropped here even when they are set, so an SSO User carries only the login
    // URL.
    User(urlSSOLogin = urlSsoLogin)
} else {
    // tokenSso is stored as tokenSSO. Null nested values stay null rather than becoming empty
    // strings. departments uses List.toString, so listOf(3, 7) is stored as "[3, 7]".
    User(
        id = id,
        token = token,
        name = name,
        hasGps = hasGps,
        hasUnitType = hasUnitType,
        hasUnitQrCode = hasUnitQrCode,
        companyId = companyId,
        satisfactionSurveyType = satisfactionSurvey,
        satisfactionSurveyMessage = satisfactionSurveyMessage,
        hasAcceptTerms = acceptTerms,
        gradeIsRounded = gradeIsRounded,
        gradeSumsWeights = gradeSumsWeights,
        hasRoutes = hasRoutes,
        systemColor = systemColor,
        digitalFenceRadius = digitalFenceRadius,
        hasExtraItemSignature = hasExtraItemSignature,
        labelExtraItemSignature = labelExtraItemSignature,
        access = sessionAccessBlocks?.toJsonString(),
        hasSSO = hasSSO,
        urlSSOLogout = urlSSOLogout,
        userAccess = sessionUserAccess?.toJsonString(),
        error = error,
        background = background,
        logo = logo,
        companyName = companyName,
        usesNameInsteadLogo = usesNameInsteadOfLogo,
        checklistLogo = checklistLogo,
        tokenSSO = tokenSso,
        dataPagination = sessionDataPagination?.toJsonString(),
        looseActionPlan = hasLooseActionPlan,
        actionPlan = hasActionPlan,
        keepChecklistsSyncDays = checklistSyncDays,
        isBetaTester = isBetaTester,
        hasRegion = hasRegion,
        hasSchedules = hasSchedule,
        planId = planId,
        isAdmin = isAdmin,
        languageId = languageId,
        userType = userType,
        departments = departments?.toString(),
        searchEvaluationByLicensePlate = searchEvaluationByLicensePlate,
        hasStartedOnWeb = hasStartedOnWeb,
        hasContinuedOnWeb = hasContinuedOnWeb
    )
}
