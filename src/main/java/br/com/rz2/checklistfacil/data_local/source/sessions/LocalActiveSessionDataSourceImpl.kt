/*
 * Serves active-session data, with the logged-in session id read as a flow directly from
 * ActiveSessionDao.
 */
package br.com.rz2.checklistfacil.data_local.source.sessions

import br.com.rz2.checklistfacil.data_local.db.session.ActiveSessionDao
import br.com.rz2.checklistfacil.data_repository.data_source.local.sessions.LocalActiveSessionDataSource
import kotlinx.coroutines.flow.Flow

class LocalActiveSessionDataSourceImpl(
    private val activeSessionDao: ActiveSessionDao
) :
    LocalActiveSessionDataSource {

    /**
     * The DAO flow is returned unchanged, so its emissions and errors reach the caller exactly as
     * ActiveSessionDao produces them.
     */
    override fun getLoggedUserSessionId(): Flow<Long> =
        activeSessionDao.getLoggedSessionId()

    override fun getLoggedUserSessionIdSync(): Long {
        TODO("Not yet implemented")
    }

    override fun getCompanyId(): Int {
        return 0
    }

    override fun getEmail(): String {
        TODO("Not yet implemented")
    }

    override fun getName(): String {
        TODO("Not yet implemented")
    }

}
