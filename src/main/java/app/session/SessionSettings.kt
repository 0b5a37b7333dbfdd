package app.session

import br.com.rz2.checklistfacil.session.model.Session
import kotlinx.coroutines.flow.Flow

interface SessionSettings {
    /**
     * Several values come in pairs: a Flow form and a Sync form that returns the value directly.
     */
    fun getLoggedUserToken(): Flow<String>
    fun getLoggedUserTokenSync(): String
    val loggedUserAuthorizationToken: Flow<String>
    val userId: Flow<Long>
    val stringUserId: String
    val companyId: Int
    val name: String
    val email: String
    /**
     * The expiration date is a String both ways; the setter also takes null to clear it.
     */
    fun getExpirationDate(): String
    fun setExpirationDate(expirationDate: String?)

    fun analyticsBiEnabled(): Boolean

    fun isUserAdmin(): Boolean
    val period: Flow<String?>
    val periodPosition: Flow<Int>
    val startPeriod: Flow<String?>
    val startPeriodLong: Flow<Long>
    val endPeriod: Flow<String?>
    val endPeriodLong: Flow<Long>
    suspend fun setPeriodPosition(value: Int)
    suspend fun setStartPeriodLong(startPeriod: Long)
    suspend fun setEndPeriodLong(endPeriod: Long)
    val userItemDashIds: Flow<List<Int>>
    val regionItemDashIds: Flow<List<Int>>
    val checklistItemDashIds: Flow<List<Int>>
    fun getResponsibleItemDashIds(): Flow<List<Int>>
    suspend fun setUserItemDashIds(itemDashUsers: String)
    suspend fun setRegionItemDashIds(itemDashRegions: String)
    suspend fun setChecklistItemDashIds(itemDashChecklists: String)
    suspend fun setResponsibleItemDashIds(itemDashResponsibles: String)
    fun getBaseUrlSpa(): String
    fun actionEnabled(): Boolean
    fun actionPlanEnabled(): Boolean
    val planId: Int
    fun getUpgradePlanUrl(): String
    /**
     * Nullable, so callers must handle the case with no button type.
     */
    fun getUpgradePlanButtonType(): String?
    fun hasStartedOnWeb(): Boolean
    fun hasContinuedOnWeb(): Boolean
    fun iotSensorEnabled(): Boolean
    fun helpCenterDisabled(): Boolean
    val systemColor: Flow<String>
    /**
     * Unlike the Flow form, this may return null, so callers must handle a missing color.
     */
    val systemColorSync: String?
    fun hasDepartment(): Flow<Boolean>
    fun hasDepartmentSync(): Boolean
    val companyTenant: Boolean
    fun isReprovedEvaluationsEnabled(): Boolean
    fun canApproveOrDisapproveChecklist(): Boolean
    fun setUpdateDataStarted(): Flow<Boolean>
    fun setUpdateDataFinished(): Flow<Boolean>
    fun save(session: Session)
}
