/*
 * Stores session data locally in three ways: it writes the email and name to Preferences, maps the
 * session to a storage entity and inserts it through SessionDao, and hands address refresh to
 * Constant.
 */
package br.com.rz2.checklistfacil.session.temp_injection

import br.com.rz2.checklistfacil.session.dao.SessionDao
import br.com.rz2.checklistfacil.update.impl.domain.models.Session
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.Preferences

internal class LocalUpdateDataSessionDataSourceImpl(
    private val sessionDao: SessionDao
): LocalUpdateDataSessionDataSource {

    override fun addEmailToLoginList(session: Session) {
        Preferences.addValueToStringList(Preferences.KEY_LIST_LOGIN_EMAILS, session.email)
        // The user's name is stored under the email as its key, so the email already added to the
        // login list can be used to look the name up later.
        Preferences.setStringPreference(session.email, session.name)
    }

    override fun saveSession(session: Session): Long = sessionDao.insert(session.toEntity())

    override fun updateAllAddresses() {
        Constant.updateAllAddress()
    }
}
