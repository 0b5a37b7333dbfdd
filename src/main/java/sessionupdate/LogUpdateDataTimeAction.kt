/*
 * Pipeline step that reports how long an update-data run took and whether it succeeded, sending
 * this both to analytics and to the app logger.
 */
package sessionupdate

import android.util.Log
import br.com.rz2.checklistfacil.firebase.AnalyticsLog
import logging.AppLogger
import security.pipeline.SuspendAction

internal class LogUpdateDataTimeAction(
    private val durationSeconds: Double,
    private val success: Boolean,
) : SuspendAction {
    override suspend fun run() {
        try {
            AnalyticsLog.logNewUpdateDataTime(durationSeconds, success)
            AppLogger.log(
                event = "UpdateDataScreenTime",
                attributes = mapOf(
                    "durationSeconds" to durationSeconds,
                    "success" to success,
                    "timestamp" to System.currentTimeMillis(),
                ),
            )
        } catch (e: Throwable) {
            // Any reporting failure is caught, including Errors, and only written to Logcat, so
            // this step never fails the run.
            Log.e("SetLastUpdateDataAction", "Failed to log New Relic update time", e)
        }
    }
}
