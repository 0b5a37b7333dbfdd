/*
 * Implements the domain SessionRepository by forwarding addEmailToLoginList, saveSession and
 * updateAllAddresses, unchanged, to a LocalUpdateDataSessionDataSource. All storage behavior, and
 * the Long that saveSession returns, come from that data source.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.update.impl.domain.repository.SessionRepository

internal class UpdateDataSessionRepositoryImpl(
    private val localUpdateDataSessionDataSource: LocalUpdateDataSessionDataSource
): SessionRepository {

    override fun addEmailToLoginList(session: Session) {
        localUpdateDataSessionDataSource.addEmailToLoginList(session)
    }

    override fun saveSession(session: Session): Long =
        localUpdateDataSessionDataSource.saveSession(session)

    override fun updateAllAddresses() {
        localUpdateDataSessionDataSource.updateAllAddresses()
    }

}
