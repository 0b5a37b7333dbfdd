/*
 * Pipeline step that logs the user out. It marks the session closed and stores the given string as
 * the flash message, then clears both session stores and closes the local database. Finally it
 * unsubscribes from the general and the per-company push topics.
 */
package sessionupdate

import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import com.google.firebase.messaging.FirebaseMessaging
import security.pipeline.SuspendAction

internal class LogoutAction(
    private val message: Int,
) : SuspendAction {
    override suspend fun run() {
        SessionManager.setUserLoggedOut()
        SessionManager.setFlashdata(MyApplication.getAppContext().getString(message))
        SessionManager.setClose(true)
        SessionRepository.logoutUser("logoutUser")
        SessionManager().logoutUser()
        LocalRepository.closeDatabase()
        FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_checklist_geral")
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(
                String.format(
                    "topic_android_checklist_company_%s",
                    SessionManager.getCompanyId(),
                ),
            )
    }
}
