/*
 * Records the outcome of each file sync call through AppLogger, and also reports network failures
 * to New Relic. intercept uses isObjectStorageRequest to pick a path: object storage URLs go to
 * logS3Requests, which adds a fileName attribute, and all other URLs go to logRequests. Both paths
 * send the request unchanged, add the response code and message to shared attributes, and record a
 * success or failure event; a failing status also records an error. An IOException is logged and
 * then rethrown.
 */
package br.com.rz2.checklistfacil.network.newrelic.interceptor

import br.com.rz2.checklistfacil.network.newrelic.logger.event.SyncFileEvent
import com.newrelic.agent.android.NewRelic
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp interceptor that tracks file sync operations with New Relic.
 * Supports both standard API requests and object storage (S3, OCI, etc.) requests.
 */
class NewRelicSyncFileInterceptor(
    private val companyId: Int?,
    private val userId: Int?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url
        // encodedPath keeps percent-encoding and leaves out the query string, so presigned
        // signature parameters are not written to the logs.
        val cleanPath = requestUrl.encodedPath

        return if (isObjectStorageRequest(requestUrl)) {
            // For a URL ending in /a/b/photo.jpg this is photo.jpg.
            val fileName = requestUrl.pathSegments.lastOrNull()
            logS3Requests(cleanPath, fileName, chain, request)
        } else {
            logRequests(cleanPath, chain, request)
        }
    }

    /**
     * Logs and proceeds with standard API file sync requests.
     */
    private fun logRequests(
        cleanPath: String,
        chain: Interceptor.Chain,
        request: Request
    ): Response {
        // The map is mutable because code and message are added only once a response arrives;
        // after an IOException it holds only path, companyId and userId, and either id may be
        // null.
        val attributes: MutableMap<String, Any?> = mutableMapOf(
            "path" to cleanPath,
            "companyId" to companyId,
            "userId" to userId
        )

        return try {
            // also runs the logging and then returns the same response object to the caller.
            chain.proceed(request).also { response ->
                attributes["code"] = response.code
                attributes["message"] = response.message

                // isSuccessful covers 200 to 299, so a 304 or a 404, for example, takes the
                // failure branch.
                if (response.isSuccessful) {
                    logEvent(SyncFileEvent.EVENT_SYNC_FILE_SUCCESS.eventName, attributes)
                } else {
                    logEvent(SyncFileEvent.EVENT_SYNC_FILE_FAILURE.eventName, attributes)
                    logHttpError(attributes, cleanPath)
                }
            }
        } catch (e: IOException) {
            logNetworkError(e, attributes, cleanPath)
            // Rethrowing after recording leaves OkHttp's failure path as the caller expects it.
            throw e
        }
    }

    /**
     * Logs and proceeds with S3/object storage file sync requests.
     */
    private fun logS3Requests(
        cleanPath: String,
        fileName: String?,
        chain: Interceptor.Chain,
        request: Request
    ): Response {
        // A null file name is stored as unknown, so the fileName attribute is always present.
        val attributes: MutableMap<String, Any?> = mutableMapOf(
            "path" to cleanPath,
            "fileName" to (fileName ?: "unknown"),
            "companyId" to companyId,
            "userId" to userId
        )

        return try {
            chain.proceed(request).also { response ->
                attributes["code"] = response.code
                attributes["message"] = response.message

                if (response.isSuccessful) {
                    logEvent(SyncFileEvent.EVENT_SYNC_FILE_S3_SUCCESS.eventName, attributes)
                } else {
                    logEvent(SyncFileEvent.EVENT_SYNC_FILE_S3_FAILURE.eventName, attributes)
                    logHttpError(attributes, cleanPath)
                }
            }
        } catch (e: IOException) {
            logNetworkError(e, attributes, cleanPath)
            throw e
        }
    }

    // === Logging Helpers ===

    private fun logEvent(eventName: String, attributes: Map<String, Any?>) {
        AppLogger.recordEvent(eventName, attributes)
    }

    private fun logHttpError(attributes: Map<String, Any?>, cleanPath: String) {
        val code = attributes["code"]
        val message = attributes["message"]

        // For example, path /files/upload with code 500 gives "HTTP Error - Path: /files/upload |
        // Code: 500 | Message: Internal Server Error".
        val exceptionMessage = "HTTP Error - Path: $cleanPath | Code: $code | Message: $message"

        AppLogger.recordError(
            SyncFileEvent.EVENT_SYNC_FILE_S3_FAILURE.eventName,
            exceptionMessage,
            attributes = attributes
        )
    }

    private fun logNetworkError(
        e: IOException,
        attributes: Map<String, Any?>,
        cleanPath: String
    ) {
        val exceptionMessage = "Network Error - Path: $cleanPath | Message: ${e.message}"
        // The IOException is kept as the cause of the wrapper exception, so its stack trace goes
        // along with the report.
        NewRelic.recordHandledException(Exception(exceptionMessage, e))
        AppLogger.recordException(
            SyncFileEvent.EVENT_SYNC_FILE_S3_FAILURE.eventName,
            exceptionMessage,
            e,
            attributes
        )
    }
}
