/*
 * Signs a user out. performLogout optionally clears biometric data, records a logout event, ends
 * the tracker and local sessions, closes the local database and drops Firebase topic
 * subscriptions. It then starts a separate thread for the server signout and push-token deletion,
 * while the calling thread resets SessionManager and the stored token. Both methods catch and log
 * failures instead of throwing them to the caller.
 */
package br.com.rz2.checklistfacil.utils

import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.network.retrofit.clients.UserRestClient
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.schedulers.Schedulers
import app.intercom.IntercomTracker
import logging.AppLogger
import java.util.Locale

object LogoutHelper {
    private const val TAG = "LogoutHelper"

    /**
     * Clears the stored biometric registration data.
     */
    @JvmStatic
    fun clearBiometricData() {
        // All four stored biometric fields are overwritten together: the id and the three text
        // values.
        Preferences.setBiometricRegisteredId(0)
        Preferences.setBiometricRegisteredEmail("")
        Preferences.setBiometricRegisteredToken("")
        Preferences.setBiometricRegisteredUserName("")
    }

    /**
     * Executes the shared logout flow:
     * 1. Clear biometrics (if requested)
     * 2. Save log event to database
     * 3. Log out of the tracker
     * 4. Mark user as logged out
     * 5. Close session & logout
     * 6. Close database
     * 7. Unsubscribe Firebase topics
     * 8. Sign out and delete push token (background thread)
     * 9. SessionManager logout
     *
     * @param source Origin of the logout, recorded with the log event
     * @param clearBiometrics Whether to clear biometric data before logout
     */
    @JvmStatic
    fun performLogout(
        source: String,
        clearBiometrics: Boolean,
    ) {
        // One try covers every step, so an exception stops all later ones. For example, a failure
        // in closeDatabase skips topic unsubscribing, the server signout and the SessionManager
        // reset, and is only logged.
        try {
            if (clearBiometrics) {
                clearBiometricData()
            }

            // The event is recorded while the local repository is still open; closeDatabase comes
            // later in this sequence.
            MiscUtils.saveLogEventOnDatabase(MiscUtils.LOG_EVENT_LOGOUT, source)
            IntercomTracker.events.logout()

            // Mark user as logged out
            SessionManager.setUserLoggedOut()

            // Close session and logout
            SessionManager.setClose(true)
            // source is passed on here as well as to the log event and the error key below.
            SessionRepository.logoutUser(source)

            // Close database
            LocalRepository.closeDatabase()

            // Unsubscribe Firebase topics
            unsubscribeFromFirebaseTopics()

            // Sign out on the server and delete the push token in the background
            Thread {
                try {
                    // subscribeOn makes the request asynchronous, so deleteToken is called right
                    // after subscribing, without waiting for the signout to finish.
                    val signoutCall = UserRestClient().signout()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.newThread())
                    // Signout errors arrive through this error callback; the catch below only sees
                    // exceptions thrown while building the call or requesting token deletion.
                    signoutCall.subscribe({}, { AppLogger.logException("LogoutHelper_signout", it) })
                    FirebaseMessaging.getInstance().deleteToken()
                } catch (e: Exception) {
                    AppLogger.logException("LogoutHelper_deleteToken", e)
                }
            }.start()

            // Reset SessionManager
            SessionManager().logoutUser()
            MyApplication.setDecryptedToken("")
        } catch (e: Exception) {
            Log.e(TAG, "Error during logout", e)
            AppLogger.logException("LogoutHelper_$source", e)
        }
    }

    /**
     * Builds each topic name from the current session and unsubscribes from it. All calls share
     * one try, so the first exception stops the remaining unsubscribes and is only logged.
     */
    private fun unsubscribeFromFirebaseTopics() {
        try {
            val session = SessionRepository.getSession()
            FirebaseMessaging.getInstance().unsubscribeFromTopic("topic_android_checklist_geral")
            FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(
                    String.format("topic_android_checklist_company_%s", session.companyId),
                )

            // Read once before the loop; only departmentId changes between iterations.
            val languageId = session.languageId
            val userType = session.userType
            val companyId = session.stringCompanyId
            val departments = session.departments

            // With null departments, only the general and company topics above are removed; no
            // language, user-type or admin topic is.
            if (departments != null) {
                for (departmentId in departments) {
                    // This topic and the USERTYPE one below don't use departmentId, so the same
                    // unsubscribe is sent once per department.
                    FirebaseMessaging.getInstance()
                        .unsubscribeFromTopic(
                            String.format(
                                Locale.getDefault(),
                                "COMPANY_%s_LANGUAGE_%d",
                                companyId,
                                languageId,
                            ),
                        )

                    // For company "12", department 5 and language 1, this gives
                    // "COMPANY_12_DEPARTMENT_5_LANGUAGE_1". %d throws
                    // IllegalFormatConversionException for a non-integral argument, which ends up
                    // in the catch below.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        String.format(
                            Locale.getDefault(),
                            "COMPANY_%s_DEPARTMENT_%d_LANGUAGE_%d",
                            companyId,
                            departmentId,
                            languageId,
                        ),
                    )

                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        String.format(
                            Locale.getDefault(),
                            "COMPANY_%s_USERTYPE_%d_LANGUAGE_%d",
                            companyId,
                            userType,
                            languageId,
                        ),
                    )

                    FirebaseMessaging.getInstance().unsubscribeFromTopic(
                        String.format(
                            Locale.getDefault(),
                            "COMPANY_%s_DEPARTMENT_%d_USERTYPE_%d_LANGUAGE_%d",
                            companyId,
                            departmentId,
                            userType,
                            languageId,
                        ),
                    )

                    // The admin formats use %s, so any argument type formats without throwing.
                    if (session.isAdmin) {
                        FirebaseMessaging.getInstance().unsubscribeFromTopic(
                            String.format(
                                Locale.getDefault(),
                                "ADMIN_COMPANY_%s_LANGUAGE_%s",
                                companyId,
                                languageId,
                            ),
                        )

                        FirebaseMessaging.getInstance().unsubscribeFromTopic(
                            String.format(
                                Locale.getDefault(),
                                "ADMIN_COMPANY_%s_DEPARTMENT_%s_LANGUAGE_%s",
                                companyId,
                                departmentId,
                                languageId,
                            ),
                        )

                        FirebaseMessaging.getInstance().unsubscribeFromTopic(
                            String.format(
                                Locale.getDefault(),
                                "ADMIN_COMPANY_%s_USERTYPE_%s_LANGUAGE_%s",
                                companyId,
                                userType,
                                languageId,
                            ),
                        )

                        FirebaseMessaging.getInstance().unsubscribeFromTopic(
                            String.format(
                                Locale.getDefault(),
                                "ADMIN_COMPANY_%s_DEPARTMENT_%s_USERTYPE_%s_LANGUAGE_%s",
                                companyId,
                                departmentId,
                                userType,
                                languageId,
                            ),
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The exception is logged here and not rethrown, so performLogout continues with the
            // server signout.
            AppLogger.logException("LogoutHelper_unsubscribeFirebase", e)
        }
    }
}
