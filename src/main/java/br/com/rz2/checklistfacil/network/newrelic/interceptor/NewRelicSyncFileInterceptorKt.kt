@file:JvmName("NewRelicSyncFileInterceptorKt")

package br.com.rz2.checklistfacil.network.newrelic.interceptor

import okhttp3.HttpUrl

/**
 * Detects if the request URL points to object storage.
 * Checks host patterns and query parameters to support multiple providers.
 */
fun isObjectStorageRequest(url: HttpUrl): Boolean {
    // Host matching is by substring, so any host containing these strings counts, for example
    // "bucket.s3.amazonaws.com".
    val host = url.host

    // Check for known object storage provider domains
    if (host.contains("amazonaws.com") ||
        host.contains("oraclecloud.com") ||
        host.contains("objectstorage")
    ) {
        return true
    }

    // Check for common object storage query parameters (S3-style presigned URLs)
    return url.queryParameterNames.any { paramName ->
        paramName.startsWith("X-Amz-") // AWS S3
    }
}
