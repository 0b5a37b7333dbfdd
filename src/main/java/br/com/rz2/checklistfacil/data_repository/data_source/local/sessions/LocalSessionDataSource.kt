/*
 * Reads and writes locally held session data: save stores a whole Session, setExpirationDate
 * replaces that one field, and the getters return stored values, most of them directly and a few
 * as Flows.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.sessions

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.session.model.Session

interface LocalSessionDataSource {
    fun getUserId(): Flow<Long>
    fun getStringUserId(): String
    fun getCompanyId(): Int
    fun getExpirationDate(): String
    fun getBaseUrlSpa(): String
    fun getUpgradePlanUrl(): String
    fun getUpgradePlanButtonType(): String
    /**
     * Token lookups take a Long id, while the user id itself is offered as a Flow<Long> or as a
     * String.
     */
    fun getTokenByIdSync(id: Long): String
    fun getTokenById(id: Long): Flow<String>
    fun save(session: Session)
    /**
     * Accepts a null date, although getExpirationDate always returns a non-null String.
     */
    fun setExpirationDate(expirationDate: String?)
    fun hasContinuedOnWeb(): Boolean
    fun hasStartedOnWeb(): Boolean
    fun getAnalyticsBiEnabled(): Boolean
    fun getHelpCenterDisabled(): Boolean
    fun isReprovedEvaluationsEnabled(): Boolean
    fun getActionPlanEnabled(): Boolean
    fun getCompanyTenant(): Boolean
    fun getIotSensorEnabled(): Boolean
    fun canApproveOrDesapproveChecklist(): Boolean
    fun hasDepartment(): Flow<Boolean>
    fun hasDepartmentSync(): Boolean
    fun hasAction(): Boolean
}
