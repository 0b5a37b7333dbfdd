/*
 * Reports the signed-in user and in-app events to the Intercom SDK through a companion object that
 * callers use statically. initialize sets up the SDK, logs in the user when a session is active
 * and hides the launcher; ensureRegistered logs in again when the session user differs from the
 * stored one. A successful login stores the user id in Preferences and then pushes the profile:
 * name, email, company, language and admin flag. Event methods send fixed event names, some with
 * maps of string values, and attribute updates go through updateUser. Every method goes through
 * Intercom.client(), so initialize is expected to run first.
 */
package app.intercom

import android.app.Application
import android.util.Log
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.NewActionBL
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Preferences
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import java.util.Locale

abstract class IntercomTracker {
    /**
     * All members live in this companion, so calls read as IntercomTracker.logX() without an
     * instance.
     */
    companion object Events {
        /** The name most callers reach this object by (IntercomTracker.events). */
        @JvmField
        val events: Events = this

        /**
         * Resetting the stored id means it no longer matches the session user id, so the next
         * ensureRegistered call logs in again.
         */
        private fun logoutIntercom() {
            Intercom.client().logout()
            Preferences.setIntercomRegisteredUserId("")
        }

        /**
         * The user id is stored only inside onSuccess, so after a failed login the stored id still
         * differs and a later ensureRegistered retries. The profile is sent only after login
         * succeeds, so the attributes reach the identified user.
         */
        private fun loginUser() {
            val userId = SessionRepository.getSession().userId.toString()
            val registration = Registration.create().withUserId(userId)
            val intercom = Intercom.client()
            intercom.loginIdentifiedUser(registration, object : IntercomStatusCallback {
                override fun onSuccess() {
                    Preferences.setIntercomRegisteredUserId(userId)
                    sendUserProfile()
                }

                override fun onFailure(intercomError: IntercomError) {
                }
            })
        }


        /**
         * Each map entry becomes one custom attribute under its key; an empty map builds
         * attributes with nothing set.
         */
        private fun buildUserAttributes(attributesMap: Map<String, Any>): UserAttributes {
            val builder = UserAttributes.Builder()
            attributesMap.forEach { (key, value) ->
                builder.withCustomAttribute(key, value)
            }
            return builder.build()
        }

        // Portuguese is reported as "br"
        private fun getLanguageCode(): String {
            // Locale.getDefault().language gives the lowercase language code, so "pt" becomes "br"
            // while, for example, "es" or "en" pass through unchanged.
            val language = Locale.getDefault().language
            return if (language == "pt") "br" else language
        }

        /**
         * Both callback branches do nothing, so callers get no signal of success or failure.
         */
        private fun updateUserAttributes(attributes: UserAttributes) {
            Intercom.client().updateUser(attributes, object : IntercomStatusCallback {
                override fun onSuccess() {
                }

                override fun onFailure(intercomError: IntercomError) {
                }
            })
        }

        private fun logEvent(key: String) {
            Intercom.client().logEvent(key)
        }

        private fun logEventWithData(key: String, eventData: Map<String, Any>) {
            Intercom.client().logEvent(key, eventData)
        }

        /**
         * Every field is read again from the current session on each call; company id and user id
         * are sent as strings, for example userId 42 as "42".
         */
        private fun sendUserProfile() {
            val userName = SessionRepository.getSession().name
            val userEmail = SessionRepository.getSession().email
            val userId = SessionRepository.getSession().userId.toString()
            val companyId = SessionRepository.getSession().companyId.toString()
            val companyName = SessionRepository.getSession().companyName
            val languageCode = getLanguageCode()
            val isAdmin = SessionRepository.getSession().isAdmin

            val company = Company.Builder()
                .withName(companyName)
                .withCompanyId(companyId)
                .build()

            val attributes = UserAttributes.Builder()
                .withName(userName)
                .withEmail(userEmail)
                .withUserId(userId)
                .withCustomAttribute("attr_user_language", languageCode)
                .withCustomAttribute("attr_user_admin", isAdmin)
                .withCompany(company)
                .build()

            updateUserAttributes(attributes)
        }

        /**
         * For screenName "home", this sets attr_user_current_screen to "home", logs the event
         * "view_home" and writes a line to Logcat.
         */
        fun logScreenView(screenName: String) {
            val intercom = Intercom.client()
            val attributes = UserAttributes.Builder()
                .withCustomAttribute("attr_user_current_screen", screenName)
                .build()

            intercom.updateUser(attributes)

            Intercom.client().logEvent("view_$screenName")
            Log.i("Intercom", "Enter on screen $screenName")
        }

        /**
         * The attribute is set to an empty string, not removed, so the user keeps the key with no
         * screen value.
         */
        fun clearCurrentScreen() {
            val intercom = Intercom.client()
            val attributes = UserAttributes.Builder()
                .withCustomAttribute("attr_user_current_screen", "")
                .build()

            intercom.updateUser(attributes)
        }

        // Logs in again only when the session user differs from the one last registered
        fun ensureRegistered() {
            // The comparison is between strings, so a session userId of 42 matches a stored "42"
            // and no login happens.
            val currentUserId = SessionRepository.getSession().userId.toString()
            if (Preferences.getIntercomRegisteredUserId() != currentUserId) {
                loginUser()
            }
        }

        /**
         * Every id is sent as a string, and evaluationId travels under the key application_id.
         */
        fun logActionCreated(evaluationId: Int, checklistId: Int, itemId: Int) {
            val eventData = mapOf(
                "application_id" to evaluationId.toString(),
                "checklist_id" to checklistId.toString(),
                "item_id" to itemId.toString()
            )

            logEventWithData("action_created", eventData)
        }

        fun logClickActionManager() {
            logEvent("app_click_action_manager")
        }

        fun logClickActionPlan() {
            logEvent("app_click_action_plan")
        }

        fun logLoginBiometric() {
            logEvent("login_biometric")
        }

        fun logContinueOnWeb(evaluationId: Int, checklistId: Int) {
            val eventData = mapOf(
                "application_id" to evaluationId.toString(),
                "checklist_id" to checklistId.toString()
            )

            logEventWithData("app_click_continue_on_web", eventData)
        }

        fun logLoginDefault() {
            logEvent("login_default")
        }

        fun logDisableBiometric() {
            logEvent("disable_biometric_login")
        }

        fun logDisableSyncOnlyWifi() {
            logEvent("app_disable_sync_only_wifi")
        }

        fun logEnableBiometric() {
            logEvent("enable_biometric_login")
        }

        fun logEnableSyncOnlyWifi() {
            logEvent("app_enable_sync_only_wifi")
        }

        fun logFirstLogin() {
            logEvent("first_login")
        }

        fun logClickHelpCenter() {
            logEvent("app_click_help_center")
        }

        fun logLoginMfa() {
            logEvent("login_mfa")
        }

        fun logLoginSso() {
            logEvent("login_sso")
        }

        fun logClickStartedOnWeb() {
            logEvent("app_click_started_on_web")
        }

        /**
         * The message becomes the single value error_description of the event data.
         */
        fun logSyncFailed(errorMessage: String) {
            val eventData =
                mapOf("error_description" to errorMessage)
            logEventWithData("app_sync_failed", eventData)
        }

        fun logSyncSuccess() {
            logEvent("app_sync_success")
        }

        fun logClickUpdateDataIcon() {
            logEvent("app_click_update_data_icon")
        }

        fun logClickUpdateData() {
            logEvent("app_click_update_data")
        }

        fun logWorkflowApply(workflowId: Int) {
            val eventData =
                mapOf("workflow_id " to workflowId.toString())
            logEventWithData("workflow_apply", eventData)
        }

        /**
         * Catching Throwable keeps any failure from NewActionBL or the SDK from reaching the
         * caller; it is only logged.
         */
        fun updateFirstActionCreated() {
            try {
                val newActionBL = NewActionBL()
                val attributes = buildUserAttributes(
                    mapOf(
                        "attr_user_first_action_created" to newActionBL.hasFirstActionCreated()
                    )
                )
                updateUserAttributes(attributes)
            } catch (e: Throwable) {
                Log.e("IntercomSingleton", "Error updating first action created", e)
            }
        }

        fun updateFirstChecklistApplied() {
            try {
                val checklistResponseRepository =
                    ChecklistResponseLocalRepository(MyApplication.getAppContext())
                val checklistResponseBl = ChecklistResponseBL(checklistResponseRepository)
                // The attribute is true when at least one checklist is completed and synced, so a
                // count of 3 gives true and 0 gives false.
                val countChecklistsCompletedAndSyncSuccessful =
                    checklistResponseBl.countChecklistsCompletedAndSyncSuccessful()

                val attributes = buildUserAttributes(
                    mapOf(
                        "attr_user_first_checklist_applied" to (countChecklistsCompletedAndSyncSuccessful > 0)
                    )
                )
                updateUserAttributes(attributes)
            } catch (e: Throwable) {
                Log.e("IntercomSingleton", "Error updating first checklist applied", e)
            }
        }

        fun logout() {
            logoutIntercom()
        }

        /**
         * The SDK is initialized before loginUser because login calls Intercom.client().
         */
        fun initialize(application: Application) {
            Intercom.initialize(
                application,
                "YOUR_INTERCOM_API_KEY",
                "YOUR_INTERCOM_APP_ID"
            )
            try {
                // This uses getActiveSession rather than getSession. Any exception here is printed
                // and swallowed, so the launcher is still hidden afterwards.
                if (SessionRepository.getActiveSession().isLogged) {
                    loginUser()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The launcher is hidden whether or not a user was logged in.
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        }
    }
}
