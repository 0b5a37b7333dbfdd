package br.com.rz2.checklistfacil.update.impl.domain.models

/**
 * Every property is a nullable var defaulting to null, so User() is valid with nothing set and any
 * field can be reassigned later. Readers must treat null as "not provided" rather than false, zero
 * or empty. Being a data class, equality, hashCode and copy() cover all these constructor
 * properties, so two users match only when every field, including token and error, is equal.
 */
data class User(
    var id: Long? = null,
    var name: String? = null,
    var email: String? = null,
    var token: String? = null,
    var hasGps: Boolean? = null,
    var hasUnitType: Boolean? = null,
    var hasUnitQrCode: Boolean? = null,
    var companyId: Int? = null,
    var satisfactionSurveyType: Int? = null,
    var satisfactionSurveyMessage: String? = null,
    var hasAcceptTerms: Boolean? = null,
    var gradeIsRounded: Boolean? = null,
    var gradeSumsWeights: Boolean? = null,
    var hasRoutes: Boolean? = null,
    var systemColor: String? = null,
    var digitalFenceRadius: Int? = null,
    var hasExtraItemSignature: Boolean? = null,
    var labelExtraItemSignature: String? = null,
    var access: String? = null,
    var hasSSO: Boolean? = null,
    var urlSSOLogin: String? = null,
    var urlSSOLogout: String? = null,
    var userAccess: String? = null,
    var error: String? = null,
    var background: Boolean? = null,
    var logo: String? = null,
    var avatar: String? = null,
    var companyName: String? = null,
    var usesNameInsteadLogo: Boolean? = null,
    var checklistLogo: String? = null,
    var hasUnitChecklistQrCode: Boolean? = null,
    var tokenSSO: String? = null,
    var dataPagination: String? = null,
    var looseActionPlan: Boolean? = null,
    var actionPlan: Boolean? = null,
    var keepChecklistsSyncDays: Int? = null,
    var isBetaTester: Boolean? = null,
    var hasRegion: Boolean? = null,
    var hasSchedules: Boolean? = null,
    var planId: Int? = null,
    var isAdmin: Boolean? = null,
    var languageId: Int? = null,
    var userType: Int? = null,
    var departments: String? = null,
    var searchEvaluationByLicensePlate: Boolean? = null,
    var hasCalmeVex: Boolean? = null,
    var hasContinuedOnWeb: Boolean? = null
)
