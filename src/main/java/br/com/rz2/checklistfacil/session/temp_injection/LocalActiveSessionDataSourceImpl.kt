/*
 * Reads the logged-in user's data from the active-session record that ActiveSessionDao returns,
 * querying the DAO again on every call and caching nothing. The session id Flow is cold, so its
 * query runs only once a collector starts; the other getters query on the caller's thread.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import br.com.rz2.checklistfacil.session.dao.ActiveSessionDao

class LocalActiveSessionDataSourceImpl(
    private val activeSessionDao: ActiveSessionDao
) : LocalActiveSessionDataSource {

    override fun getLoggedUserSessionId(): Flow<Long> = flow {
        emit(activeSessionDao.getActiveSession().activeSession.id)
    }

    override fun getLoggedUserSessionIdSync(): Long = activeSessionDao.getActiveSession().activeSession.id

    override fun getCompanyId(): Int = activeSessionDao.getActiveSession().session.companyId

    override fun getName(): String = activeSessionDao.getActiveSession().session.name

    override fun getEmail(): String = activeSessionDao.getActiveSession().session.email
}
