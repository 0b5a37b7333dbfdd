/*
 * Serves session data from SessionModuleDao, where a session's token is looked up by id in two
 * ways. The flow variant turns any upstream failure into AppError.Exception. The blocking variant
 * returns the DAO's value directly.
 */
package br.com.rz2.checklistfacil.data_local.source.sessions

import br.com.rz2.checklistfacil.data_local.db.session.SessionEntity
import br.com.rz2.checklistfacil.data_local.db.session.SessionModuleDao
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import core.result.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import br.com.rz2.checklistfacil.session.model.Session

class LocalSessionDataSourceImpl(
    private val sessionModuleDao: SessionModuleDao
) : LocalSessionDataSource {

    override fun canApproveOrDesapproveChecklist(): Boolean {
        return false
    }

    override fun getActionPlanEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getAnalyticsBiEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getBaseUrlSpa(): String {
        TODO("Not yet implemented")
    }

    override fun getCompanyId(): Int {
        return 123
    }

    override fun getCompanyTenant(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getExpirationDate(): String {
        TODO("Not yet implemented")
    }

    override fun hasDepartment(): Flow<Boolean> {
        return flowOf(false)
    }

    override fun hasDepartmentSync(): Boolean {
        return false
    }

    override fun getHelpCenterDisabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getIotSensorEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getUserId(): Flow<Long> {
        return flowOf(0L)
    }

    override fun getStringUserId(): String {
        return ""
    }

    override fun getTokenById(id: Long): Flow<String> {
        // The catch operator only intercepts throwables raised upstream in the DAO flow, not in
        // downstream collectors. Each throwable is rethrown wrapped in AppError.Exception, so the
        // flow ends with that single error type and carries the original throwable inside it.
        return sessionModuleDao.getTokenById(id = id).catch {
            throw AppError.Exception(it)
        }
    }

    /**
     * Unlike getTokenById, nothing is wrapped here. Any exception from the DAO call reaches the
     * caller unchanged, and the token is returned only after the DAO call completes on the calling
     * thread.
     */
    override fun getTokenByIdSync(id: Long): String {
        return sessionModuleDao.getTokenByIdSync(id = id)
    }

    override fun getUpgradePlanButtonType(): String {
        return ""
    }

    override fun getUpgradePlanUrl(): String {
        return ""
    }

    override fun hasAction(): Boolean {
        TODO("Not yet implemented")
    }

    override fun hasContinuedOnWeb(): Boolean {
        TODO("Not yet implemented")
    }

    override fun hasStartedOnWeb(): Boolean {
        TODO("Not yet implemented")
    }

    override fun isReprovedEvaluationsEnabled(): Boolean {
        TODO("Not yet implemented")
    }

    override fun save(session: Session) {
        sessionModuleDao.insert(convertSession(session))
    }

    override fun setExpirationDate(expirationDate: String?) {
    }

    // Session conversion is not available; always fails.
    fun convertSession(session: Session): SessionEntity {
        throw NullPointerException()
    }

}
