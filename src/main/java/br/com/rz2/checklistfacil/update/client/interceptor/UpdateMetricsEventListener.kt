/*
 * Logs timing and size metrics for each HTTP call made by the update client. The factory creates
 * one listener per call, so callStart, requestBodyEnd and then responseBodyEnd or callFailed fill
 * and read fields that belong to that call alone. A finished response body logs UpdateDataSuccess
 * and a failed call logs UpdateDataFailure; both attach the current update session id and the
 * endpoint when they are known.
 */
package br.com.rz2.checklistfacil.update.client.interceptor

import br.com.rz2.checklistfacil.update.utils.UpdateSessionManager
import logging.AppLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

class UpdateMetricsEventListener : EventListener() {

    private var callStartMs: Long = 0
    private var bytesWritten: Long = 0
    /**
     * Stays 0 in a failure event unless a response body had already finished, so failures often
     * report zero bytes transferred.
     */
    private var bytesRead: Long = 0
    private var url: String? = null

    companion object {
        @JvmField
        val FACTORY: Factory = Factory { UpdateMetricsEventListener() }
    }

    override fun callStart(call: Call) {
        callStartMs = System.currentTimeMillis()
        url = call.request().url.toString()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        bytesWritten = byteCount
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        val executionTimeMs = System.currentTimeMillis() - callStartMs
        bytesRead = byteCount

        val logMetrics = mutableMapOf<String, Any>(
            "executionTimeMs" to executionTimeMs,
            "dataTransferredBytes" to bytesRead
        )

        UpdateSessionManager.get()?.let { sessionId ->
            logMetrics["updateSessionId"] = sessionId
        }

        val requestSize = bytesWritten
        // A request with no body leaves bytesWritten at 0, so requestBytes is added only when
        // something was sent.
        if (requestSize > 0) {
            logMetrics["requestBytes"] = requestSize
        }

        url?.let { logMetrics["endpoint"] = it }

        AppLogger.logEvent("UpdateDataSuccess", logMetrics)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        val executionTimeMs = System.currentTimeMillis() - callStartMs
        val logMetrics = mutableMapOf<String, Any>(
            "executionTimeMs" to executionTimeMs,
            "dataTransferredBytes" to bytesRead,
            "errorMessage" to (ioe.message ?: "")
        )

        UpdateSessionManager.get()?.let { sessionId ->
            logMetrics["updateSessionId"] = sessionId
        }

        url?.let { logMetrics["endpoint"] = it }

        AppLogger.logEvent("UpdateDataFailure", logMetrics)
    }
}
