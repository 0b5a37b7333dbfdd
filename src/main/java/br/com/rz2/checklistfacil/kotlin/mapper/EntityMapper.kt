/*
 * Converts a stored User entity into a UserSession by passing the user's fields straight through.
 * The arguments are positional, so their order must match the UserSession constructor parameter by
 * parameter.
 */
package br.com.rz2.checklistfacil.kotlin.mapper

import br.com.rz2.checklistfacil.entity.User
import app.session2.UserSession

/**
 * Two neighbouring arguments of the same type would compile even if swapped, so any reordering
 * must be checked against the constructor.
 */
fun User.toUserSession(): UserSession {
    return UserSession(
        this.id,
        this.name,
        this.email,
        this.token,
        this.has_gps(),
        this.isHasUnitType,
        this.has_unit_qr_code(),
        this.companyId,
        this.satisfactionSurveyType,
        this.satisfactionSurveyMessage,
        this.isHasAcceptTerms,
        this.isGradeIsRounded,
        this.isGradeSumsWeights,
        this.isHasRoutes,
        this.systemColor,
        this.digitalFenceRadius,
        this.hasExtraItemSignature(),
        this.labelExtraItemSignature,
        this.access,
        this.isHasSSO,
        this.urlSSOLogin,
        this.urlSSOLogout,
        this.userAccess,
        this.error,
        this.background,
        this.logo,
        this.avatar,
        this.companyName,
        this.isUsesNameInsteadLogo,
        this.checklistLogo,
        this.isHasUnitChecklistQrCode,
        this.tokenSSO,
        this.dataPagination,
        this.isLooseActionPlan,
        this.isActionPlan,
        this.keepChecklistsSyncDays,
        this.isBetaTester,
        this.isHasRegion,
        this.isHasSchedules,
        this.planId,
        this.isAdmin,
        this.languageId,
        this.userType,
        this.departments,
        this.isSearchEvaluationByLicensePlate,
        this.isHasStartedOnWeb,
        this.isHasContinuedOnWeb
    )
}
