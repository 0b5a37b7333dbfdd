/*
 * Answers session questions for the logged-in user by reading the active-session record from
 * ActiveSessionDao on every call. Tokens and the company id take a second step: the active
 * session's email finds the matching stored session through SessionDao. Most getters return one
 * field of the active session's embedded session, with null strings turned into empty strings. The
 * expiration date is the only value written back. Flow methods query only when collected.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalSessionDataSource
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao
import br.com.rz2.checklistfacil.session.dao.SessionDao
import logging.AppLogger
import br.com.rz2.checklistfacil.session.model.Session

class LocalSessionDataSourceImpl(
    private val activeSessionDao: ActiveSessionDao,
    private val sessionDao: SessionDao
) : LocalSessionDataSource {

    // The token is always read from the active session; id is not used.
    override fun getTokenById(id: Long): Flow<String> = flow {
        // Finds the stored session whose email matches the active one and takes its token. The
        // non-null assertion throws NullPointerException if that session has no token.
        emit(
            sessionDao.getSessionByEmail(
                activeSessionDao.getActiveSession().activeSession.email
            ).token!!
        )
    }

    override fun getTokenByIdSync(id: Long): String =
        sessionDao.getSessionByEmail(activeSessionDao.getActiveSession().activeSession.email).token!!

    // Intentionally does nothing.
    override fun save(session: Session) {}

    /**
     * Reads companyId from the SessionDao row matched by the active session's email, not from the
     * embedded session that the other getters use.
     */
    override fun getCompanyId(): Int =
        sessionDao.getSessionByEmail(
            activeSessionDao.getActiveSession().activeSession.email
        ).companyId

    override fun getExpirationDate(): String =
        activeSessionDao.getActiveSession().session.expirationTrialDate ?: ""

    override fun setExpirationDate(expirationDate: String?) {
        // apply changes the embedded session object in place, and that same object then goes to
        // updateSession. Passing null clears the date, which getExpirationDate then reports as an
        // empty string.
        val session = activeSessionDao.getActiveSession().session.apply {
            expirationTrialDate = expirationDate
        }
        sessionDao.updateSession(session)
    }

    override fun getUserId(): Flow<Long> =
        flow { emit(activeSessionDao.getActiveSession().session.userId) }

    override fun getCompanyTenant(): Boolean =
        activeSessionDao.getActiveSession().session.isCompanyTenant

    override fun isReprovedEvaluationsEnabled(): Boolean =
        activeSessionDao.getActiveSession().session.isHasReprovedEvaluationsTab

    override fun getActionPlanEnabled(): Boolean =
        activeSessionDao.getActiveSession().session.isHasActionPlan

    override fun getHelpCenterDisabled(): Boolean =
        activeSessionDao.getActiveSession().session.isRemoveHelpCenter

    override fun getAnalyticsBiEnabled(): Boolean =
        activeSessionDao.getActiveSession().session.hasAnalitycsBi()

    override fun getIotSensorEnabled(): Boolean =
        activeSessionDao.getActiveSession().session.isHasIotSensors

    override fun getUpgradePlanButtonType(): String =
        activeSessionDao.getActiveSession().session.upgradePlanButtonType ?: ""

    override fun getUpgradePlanUrl(): String =
        activeSessionDao.getActiveSession().session.upgradePlanUrl ?: ""

    override fun hasAction(): Boolean =
        activeSessionDao.getActiveSession().session.hasAction

    override fun hasStartedOnWeb(): Boolean =
        activeSessionDao.getActiveSession().session.isHasStartedOnWeb

    override fun hasContinuedOnWeb(): Boolean =
        activeSessionDao.getActiveSession().session.isHasContinuedOnWeb

    override fun hasDepartment(): Flow<Boolean> =
        flow { emit(activeSessionDao.getActiveSession().session.isHasDepartment) }

    override fun hasDepartmentSync(): Boolean =
        activeSessionDao.getActiveSession().session.isHasDepartment

    override fun getStringUserId(): String =
        try {
            // Safe calls turn a missing active session or user id into "0". Any exception from the
            // DAO is logged and also gives "0" instead of propagating.
            activeSessionDao.getActiveSession()?.session?.userId?.toString() ?: "0"
        } catch (e: Exception) {
            AppLogger.d("newUpdateDataActivity_getStringUserId", e)
            "0"
        }

    override fun canApproveOrDesapproveChecklist(): Boolean =
        activeSessionDao.getActiveSession().session.isCanApproveOrDisapproveChecklist

    override fun getBaseUrlSpa(): String = "https://spa.webapp.example"
}
