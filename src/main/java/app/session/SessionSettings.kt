package app.session

import flow.Flow2

interface SessionSettings {
    /**
     * Several values come in pairs: a Flow2 form and a Sync form that returns the value directly.
     */
    fun getLoggedUserToken(): Flow2
    fun getLoggedUserTokenSync(): String
    fun getLoggedUserAuthorizationToken(): Flow2
    fun getUserId(): Flow2
    fun getStringUserId(): String
    fun getCompanyId(): Int
    fun getName(): String
    fun getEmail(): String
    /**
     * The expiration date is a String both ways, so the setter takes the same form the getter
     * returns.
     */
    fun getExpirationDate(): String
    fun setExpirationDate(expirationDate: String)

    fun analyticsBiEnabled(): Boolean

    fun isUserAdmin(): Boolean
    fun getPeriod(): Flow2
    fun getStartPeriod(): Flow2
    fun getEndPeriod(): Flow2
    fun getUserItemDashIds(): Flow2
    fun getRegionItemDashIds(): Flow2
    fun getChecklistItemDashIds(): Flow2
    fun getBaseUrlSpa(): String
    fun actionEnabled(): Boolean
    fun actionPlanEnabled(): Boolean
    fun getPlanId(): Int
    fun getUpgradePlanUrl(): String
    /**
     * Nullable, so callers must handle the case with no button type.
     */
    fun getUpgradePlanButtonType(): String?
    fun hasCalmeVex(): Boolean
    fun hasContinuedOnWeb(): Boolean
    fun iotSensorEnabled(): Boolean
    fun helpCenterDisabled(): Boolean
    fun getSystemColor(): Flow2
    /**
     * Unlike the Flow2 form, this may return null, so callers must handle a missing color.
     */
    fun getSystemColorSync(): String?
    fun hasDepartment(): Flow2
    fun hasDepartmentSync(): Boolean
    fun getCompanyTenant(): Boolean
    fun isReprovedEvaluationsEnabled(): Boolean
    fun canApproveOrDisapproveChecklist(): Boolean
}
