package br.com.rz2.checklistfacil.update.impl.domain.models

import s7.UserSession

/**
 * Maps a User onto a UserSession field by field. A missing id becomes 0, a missing background
 * becomes an empty string, and missing hasCalmeVex or hasContinuedOnWeb become false. Every
 * other field is passed through as it is, so its nullability must match UserSession.
 */
fun User.toUserSession() = UserSession(
    id = id?.toInt() ?: 0,
    name = name,
    email = email,
    token = token,
    hasGps = hasGps,
    hasUnitType = hasUnitType,
    hasUnitQrCode = hasUnitQrCode,
    companyId = companyId,
    satisfactionSurveyType = satisfactionSurveyType,
    satisfactionSurveyMessage = satisfactionSurveyMessage,
    hasAcceptTerms = hasAcceptTerms,
    gradeIsRounded = gradeIsRounded,
    gradeSumsWeights = gradeSumsWeights,
    hasRoutes = hasRoutes,
    systemColor = systemColor,
    digitalFenceRadius = digitalFenceRadius,
    hasExtraItemSignature = hasExtraItemSignature,
    labelExtraItemSignature = labelExtraItemSignature,
    access = access,
    hasSSO = hasSSO,
    urlSSOLogin = urlSSOLogin,
    urlSSOLogout = urlSSOLogout,
    userAccess = userAccess,
    error = error,
    background = background?.toString() ?: "",
    logo = logo,
    avatar = avatar,
    companyName = companyName,
    usesNameInsteadLogo = usesNameInsteadLogo,
    checklistLogo = checklistLogo,
    hasUnitChecklistQrCode = hasUnitChecklistQrCode,
    tokenSSO = tokenSSO,
    dataPagination = dataPagination,
    looseActionPlan = looseActionPlan,
    actionPlan = actionPlan,
    keepChecklistsSyncDays = keepChecklistsSyncDays,
    isBetaTester = isBetaTester,
    hasRegion = hasRegion,
    hasSchedules = hasSchedules,
    planId = planId,
    isAdmin = isAdmin,
    languageId = languageId,
    userType = userType,
    departments = departments,
    searchEvaluationByLicensePlate = searchEvaluationByLicensePlate,
    hasCalmeVex = hasCalmeVex ?: false,
    hasContinuedOnWeb = hasContinuedOnWeb ?: false,
)
