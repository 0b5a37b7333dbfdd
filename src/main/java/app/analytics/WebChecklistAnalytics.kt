package app.analytics

import android.content.pm.PackageManager

/**
 * Analytics for web checklist related events
 */
interface WebChecklistAnalytics {
    /**
     * This function logs the upload of a file success
     */
    fun logUploadFileSuccess()

    /**
     * This function logs the upload of a file fail
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun logUploadFileFail(httpStatus: String, errorMessage: String)

    /**
     * This function logs the event when a user clicks the button to start a checklist on the web.
     * */
    fun startedOnWebButtonClicked()

    /**
     * This function logs the event when a user clicks the button to continue a checklist on the web.
     * */
    fun continuedOnWebButtonClicked()

    /**
     * This function logs the event when a user completes a checklist started on the web.
     * */
    fun startedOnWebChecklistCompleted()

    /**
     * This function logs the event when a user completes a checklist continued on the web.
     * */
    fun continuedOnWebChecklistCompleted()

    /**
     * This function logs the event for starting a schedule with connection.
     */
    fun startScheduleWithConnection()

    /**
     * This function logs the event for starting a schedule from a WiFi connection.
     */
    fun startScheduleFromWifiConnection()

    /**
     * This function logs the event for starting a schedule without network connection.
     */
    fun startScheduleNoConnection()

    /**
     * This function logs the event when a workflow is deleted on the web.
     */
    fun logWorkflowDeletedOnWeb()
}
