/*
 * Declares session persistence: saving a session, updating all addresses and recording a login
 * email.
 */
package br.com.rz2.checklistfacil.update.impl.domain.repository

import br.com.rz2.checklistfacil.update.impl.domain.models.Session

interface SessionRepository {
    fun saveSession(session: Session): Long
    fun updateAllAddresses()

    fun addEmailToLoginList(session: Session)
}
