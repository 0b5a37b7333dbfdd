/*
 * Sends named app events to Firebase Analytics and implements WebChecklistAnalytics. Each event
 * method passes one fixed event name to logAnalyticsEvent, except logUploadFileFail, which builds
 * its own parameters. Every event goes through getFirebaseAnalytics. On first use, that method
 * configures the injected instance with the session's user id, email, name and company id, then
 * caches it in thisFirebaseAnalytics. Event parameters are read from the session and the package
 * manager at each call.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import app.analytics.WebChecklistAnalytics
import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import java.util.Date
import app.session.SessionSettings

class AnalyticsFirebaseServiceImpl(
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val sessionRepository: SessionSettings
) : WebChecklistAnalytics {
    /**
     * Null until initializeFirebaseAnalytics runs. Once set, getFirebaseAnalytics returns it
     * without reapplying user properties; setting it back to null forces reconfiguration on the
     * next event.
     */
    var thisFirebaseAnalytics: FirebaseAnalytics? = null


    override fun continuedOnWebChecklistCompleted() {
        logAnalyticsEvent("android_continued_completed_in_the_app")
    }

    override fun startedOnWebButtonClicked() {
        logAnalyticsEvent("android_started_on_web_button")
    }

    override fun continuedOnWebButtonClicked() {
        logAnalyticsEvent("android_continued_on_web_button")
    }

    override fun startedOnWebChecklistCompleted() {
        logAnalyticsEvent("android_completed_in_the_app")
    }

    override fun logWorkflowDeletedOnWeb() {
        logAnalyticsEvent("android_workflow_deleted_on_web")
    }

    override fun startScheduleFromWifiConnection() {
        logAnalyticsEvent("android_start_schedule_wifi_connection")
    }

    override fun startScheduleWithConnection() {
        logAnalyticsEvent("android_start_schedule_with_connection")
    }

    /**
     * Session values are read on every call, so later events reflect session changes. The user
     * properties set in initializeFirebaseAnalytics still hold the values from first use.
     */
    private fun logAnalyticsEvent(analyticsKey: String) {
        getFirebaseAnalytics().logEvent(analyticsKey) {
            param("date", Date().toString())
            param("companyId", sessionRepository.companyId.toString())
            param("userId", sessionRepository.userId.toString())
            param("email", sessionRepository.email)
            param("name", sessionRepository.name)
            // getPackageInfo throws PackageManager.NameNotFoundException if the package is not
            // found, and that exception reaches the caller of the event method.
            param("appVersion", context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString())
        }
    }

    /**
     * The first call configures and caches the instance; later calls skip configuration.
     */
    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return if (thisFirebaseAnalytics != null) {
            thisFirebaseAnalytics as FirebaseAnalytics
        } else {
            initializeFirebaseAnalytics()
        }
    }

    /**
     * Enables collection, applies the current session identity as user id and user properties, and
     * returns the same injected instance. Calling it directly reapplies the current session
     * values.
     */
    fun initializeFirebaseAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics.apply {
            setAnalyticsCollectionEnabled(true)
            setUserId(sessionRepository.stringUserId)
            setUserProperty(
                USER_PROPERTY_ID,
                sessionRepository.stringUserId
            )
            setUserProperty(USER_PROPERTY_EMAIL, sessionRepository.email)
            setUserProperty(USER_PROPERTY_NAME, sessionRepository.name)
            setUserProperty(
                USER_PROPERTY_COMPANY_ID,
                sessionRepository.companyId.toString()
            )
            thisFirebaseAnalytics = this
        }
    }

    fun startScheduleFrom3gConnection() {
        logAnalyticsEvent("android_start_schedule_3g_connection")
    }

    override fun startScheduleNoConnection() {
        logAnalyticsEvent("android_start_schedule_no_connection")
    }

    fun logApplyClickAction() {
        logAnalyticsEvent("android_evaluation_apply_click_action")
    }

    fun logNegativeItemForAction() {
        logAnalyticsEvent("android_evaluation_apply_mark_red")
    }

    /**
     * Sends the same date, session and app version parameters as logAnalyticsEvent, plus
     * httpStatus and errorMessage.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun logUploadFileFail(httpStatus: String, errorMessage: String) {
        getFirebaseAnalytics().logEvent("android_upload_media_background_fail") {
            param("httpStatus", httpStatus)
            param("errorMessage", errorMessage)
            param("date", Date().toString())
            param("companyId", sessionRepository.companyId.toString())
            param("userId", sessionRepository.userId.toString())
            param("email", sessionRepository.email)
            param("name", sessionRepository.name)
            param("appVersion", context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString())
        }
    }

    override fun logUploadFileSuccess() {
        logAnalyticsEvent("android_upload_media_background_success")
    }
}

/**
 * User property keys used in initializeFirebaseAnalytics; event parameters use their own literal
 * names instead.
 */
private const val USER_PROPERTY_ID = "checklist_user_id"
private const val USER_PROPERTY_EMAIL = "email"
private const val USER_PROPERTY_NAME = "name"
private const val USER_PROPERTY_COMPANY_ID = "company_id"
