/*
 * Converts the update-domain Session and SessionAccessBlock models into the storage session model
 * classes that share those names. Arguments are passed by position, with an inline comment naming
 * each slot. The JvmName annotation fixes the Java-visible class name for these top-level
 * functions. Nullable domain values receive fixed defaults here, and nested access blocks go
 * through the second converter.
 */
@file:JvmName("LocalUpdateDataSessionDataSourceImplKt")

package br.com.rz2.checklistfacil.session.temp_injection

import br.com.rz2.checklistfacil.update.impl.domain.models.SessionAccessBlock
import br.com.rz2.checklistfacil.update.impl.domain.models.Session

/**
 * Builds the storage Session by position, so the argument order must match the target constructor
 * exactly. A null id becomes 0L and a null segmentId becomes 0. Every flag given a default here
 * turns null into false, except isBetaTester, which turns null into true. hasAction, hasRunRunIt
 * and canApproveDisapproveChecklist are passed through unchanged. background and checklistSyncDays
 * go through toString(), so a number such as 30 is stored as "30", and a null source would become
 * the text "null". departments becomes an array, or stays null. Each access block is converted by
 * the function below, and a null list stays null.
 */
internal fun Session.toEntity() = br.com.rz2.checklistfacil.session.model.Session(
    /* id = */ this.id ?: 0L,
    /* email = */ this.email,
    /* token = */ this.token,
    /* name = */ this.name,
    /* segmentId = */ this.segmentId ?: 0,
    /* hasUnitType = */ this.hasUnitType ?: false,
    /* hasUnitQrCode = */ this.hasUnitQrCode ?: false,
    /* companyId = */ this.companyId,
    /* satisfactionSurvey = */ this.satisfactionSurvey,
    /* satisfactionSurveyMessage = */ this.satisfactionSurveyMessage,
    /* acceptTerms = */ this.acceptTerms ?: false,
    /* gradeIsRounded = */ this.gradeIsRounded ?: false,
    /* gradeSumsWeights = */ this.gradeSumsWeights ?: false,
    /* hasRoutes = */ this.hasRoutes ?: false,
    /* systemColor = */ this.systemColor,
    /* digitalFenceRadius = */ this.digitalFenceRadius,
    /* hasExtraItemSignature = */ this.hasExtraItemSignature ?: false,
    /* labelExtraItemSignature = */ this.labelExtraItemSignature,
    /* hasSSO = */ this.hasSSO ?: false,
    /* error = */ this.error,
    /* background = */ this.background.toString(),
    /* logo = */ this.logo,
    /* companyName = */ this.companyName,
    /* usesNameInsteadOfLogo = */ this.usesNameInsteadOfLogo ?: false,
    /* checklistLogo = */ this.checklistLogo,
    /* hasUnitChecklistQrCode = */ this.hasUnitChecklistQrCode ?: false,
    /* hasGps = */ this.hasGps ?: false,
    /* isBetaTester = */ this.isBetaTester ?: true,
    /* hasRegion = */ this.hasRegion ?: false,
    /* hasSchedule = */ this.hasSchedule ?: false,
    /* planId = */ this.planId,
    /* isAdmin = */ this.isAdmin ?: false,
    /* languageId = */ this.languageId,
    /* userType = */ this.userType,
    /* departments = */ this.departments?.toTypedArray(),
    /* searchEvaluationByLicensePlate = */ this.searchEvaluationByLicensePlate ?: false,
    /* hasLooseActionPlan = */ this.hasLooseActionPlan ?: false,
    /* urlSsoLogin = */ this.urlSsoLogin,
    /* checklistSyncDays = */ this.checklistSyncDays.toString(),
    /* urlSSOLogout = */ this.urlSSOLogout,
    /* tokenSso = */ this.tokenSso,
    /* usesOcr = */ this.usesOcr ?: false,
    /* companyTenant = */ this.companyTenant ?: false,
    /* hasWorkflow = */ this.hasWorkflow ?: false,
    /* viewTerms = */ this.viewTerms ?: false,
    /* agreeTerms = */ this.agreeTerms ?: false,
    /* requireDataUpdateBeforeApplying = */ this.requireDataUpdateBeforeApplying ?: false,
    /* hasTemperatureScaleIntegration = */ this.hasTemperatureScaleIntegration ?: false,
    /* hasGeneratePDF = */ this.hasGeneratePDF ?: false,
    /* hasAnalitycsBi = */ this.hasAnalitycsBi ?: false,
    /* isFreeTrial = */ this.isFreeTrial ?: false,
    /* isTrialExpired = */ this.isTrialExpired ?: false,
    /* isAccountManager = */ this.isAccountManager ?: false,
    /* hasActionPlanUser = */ this.hasActionPlanUser ?: false,
    /* hasActionPlan = */ this.hasActionPlan ?: false,
    /* avatarUrl = */ this.avatarUrl,
    /* hasDepartment = */ this.hasDepartment ?: false,
    /* hasNumericInterval = */ this.hasNumericInterval ?: false,
    /* hasReprovedEvaluationsTab = */ this.hasReprovedEvaluationsTab ?: false,
    /* hasListOnlyUsersOnPA = */ this.hasListOnlyUsersOnPA ?: false,
    /* removeHelpCenter = */ this.removeHelpCenter ?: false,
    /* hasIotSensors = */ this.hasIotSensors ?: false,
    /* sessionAccessBlocks = */ this.sessionAccessBlocks?.map { it.toEntity() },
    /* hasAction = */ this.hasAction,
    /* hasStartedOnWeb = */ this.hasStartedOnWeb ?: false,
    /* hasContinuedOnWeb = */ this.hasContinuedOnWeb ?: false,
    /* canApproveOrDisapproveChecklist = */ this.canApproveDisapproveChecklist,
    /* hasRunRunIt = */ this.hasRunRunIt,
)

/**
 * Converts one access block. A null id or sessionId becomes 0L, so a block with no known session
 * is stored with sessionId 0. A null blocked flag becomes false. start, end and weekday pass
 * through unchanged.
 */
internal fun SessionAccessBlock.toEntity() =
    br.com.rz2.checklistfacil.session.model.SessionAccessBlock(
        /* id = */ this.id ?: 0L,
        /* sessionId = */ this.sessionId ?: 0L,
        /* blocked = */ this.blocked ?: false,
        /* start = */ this.start,
        /* end = */ this.end,
        /* weekday = */ this.weekday,
    )
