/*
 * Contract for storing a session locally: the login email list, session persistence and address
 * refresh.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import br.com.rz2.checklistfacil.update.impl.domain.models.Session

interface LocalUpdateDataSessionDataSource {
    fun addEmailToLoginList(session: Session)
    fun saveSession(session: Session): Long
    fun updateAllAddresses()
}
