/*
 * Sends upload success, upload failure with status and message, and workflow-deletion events to
 * the injected WebChecklistAnalytics, one call per event.
 */
package app.utils

import android.content.pm.PackageManager
import app.analytics.WebChecklistAnalytics

class UploadAnalyticsReporter(
    private val analyticsFirebaseService: WebChecklistAnalytics
) {
    /**
     * Declares NameNotFoundException for Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun reportUploadFailure(httpStatus: String, errorMessage: String) {
        analyticsFirebaseService.logUploadFileFail(httpStatus, errorMessage)
    }
    fun reportUploadSuccess() {
        analyticsFirebaseService.logUploadFileSuccess()
    }
    fun reportWorkflowDeleted() {
        analyticsFirebaseService.logWorkflowDeletedOnWeb()
    }

}
