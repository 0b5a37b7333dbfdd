package br.com.rz2.checklistfacil.network.retry

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that retries requests on transient failures.
 *
 * Retry policy:
 * - up to [maxRetries] retries with linear backoff ([retryDelayMs] * (attempt + 1))
 * - Retryable: SocketTimeoutException, IOException, HTTP 502/503/504
 * - Any other response, and the response of the last attempt, is returned as is
 */
class RetryInterceptor(
    private val maxRetries: Int = 2,
    private val retryDelayMs: Long = 1_000L,
) : Interceptor {

    companion object {
        private const val TAG = "RetryInterceptor"
    }

    private fun isRetryableStatusCode(code: Int): Boolean = code == 502 || code == 503 || code == 504

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var lastException: IOException? = null

        // Runs maxRetries + 1 times in all; with the defaults that is 3 calls, with waits of 1000
        // ms and then 2000 ms between them.
        for (attempt in 0..maxRetries) {
            try {
                val response = chain.proceed(request)

                // On the final attempt a 502/503/504 is handed back to the caller rather than
                // turned into an exception.
                if (response.isSuccessful || !isRetryableStatusCode(response.code) || attempt == maxRetries) {
                    return response
                }

                // Retryable HTTP error - log and retry
                Log.w(TAG, "Retryable HTTP ${response.code} on attempt $attempt for ${request.url}")
                // The body must be closed before calling proceed again, or the connection stays
                // held.
                response.close()

            } catch (e: SocketTimeoutException) {
                lastException = e
                Log.w(TAG, "Timeout on attempt $attempt for ${request.url}")
            } catch (e: IOException) {
                lastException = e
                Log.w(TAG, "IOException on attempt $attempt for ${request.url}: ${e.message}")
            }

            // Don't sleep after last attempt
            if (attempt < maxRetries) {
                try {
                    Thread.sleep(retryDelayMs * (attempt + 1))
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    // The interrupt flag is restored first so callers still see the interruption.
                    throw lastException ?: IOException("Retry interrupted")
                }
            }
        }

        // Reached only when the last attempt threw an IOException, so lastException is set here.
        throw lastException ?: IOException("Request failed after $maxRetries retries")
    }
}
