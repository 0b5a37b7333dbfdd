/*
 * Sends one analytics event per persistence step, with entity type, timing, optional counts and
 * the current update session id. Logging failures are swallowed, so callers never see them.
 */
package br.com.rz2.checklistfacil.update.utils

import android.util.Log
import logging.AppLogger

object UpdatePersistenceMetrics {
    @JvmStatic
    fun log(entityType: String, insertedCount: Int?, totalExpected: Int?, durationMs: Long) {
        try {
            val metrics = mutableMapOf<String, Any>(
                "entityType" to entityType,
                "durationMs" to durationMs,
                "durationSeconds" to durationMs / 1000.0
            )
            // Null counts are left out of the map rather than sent as null.
            insertedCount?.let { metrics["insertedCount"] = it }
            totalExpected?.let { metrics["totalExpected"] = it }
            UpdateSessionManager.get()?.let { metrics["updateSessionId"] = it }
            AppLogger.logEvent("UpdataDataDatabasePersistance", metrics)
        } catch (t: Throwable) {
            Log.e("UpdatePersistenceMetrics", "Failed to log persistence metric", t)
        }
    }
}
