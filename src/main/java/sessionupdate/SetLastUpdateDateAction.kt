/*
 * Pipeline step that records the current time as the last data update in three places: the user
 * data repository, the active session, and user preferences as epoch milliseconds.
 */
package sessionupdate

import br.com.rz2.checklistfacil.repository.local.UserDataLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.UserPreferences
import java.util.Date
import security.pipeline.SuspendAction

internal class SetLastUpdateDateAction : SuspendAction {
    override suspend fun run() {
        UserDataLocalRepository().setLastUpdateDate()
        SessionRepository.setUpdateDataToActiveSession()
        UserPreferences.setLastUpdateData(Date().time)
    }
}
