/*
 * Checks how an OkHttp client with RetryInterceptor (two retries, no delay) handles responses
 * queued on a local MockWebServer. Each test queues status codes, makes one call and checks two
 * things: the code the caller gets and how many requests reached the server.
 */
package br.com.rz2.checklistfacil.network.retry

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which failures the shared OkHttp clients retry, and what the caller finally gets. */
@RunWith(RobolectricTestRunner::class)
class RetryInterceptorTest {

    private val server = MockWebServer()
    /**
     * maxRetries = 2 allows up to three requests in all (the first try plus two retries), which is
     * why the tests queue three responses. A delay of 0 keeps the tests from waiting between
     * attempts.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(RetryInterceptor(maxRetries = 2, retryDelayMs = 0))
        .build()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Runs one blocking request, closes the response through use, and returns only its status
     * code.
     */
    private fun call(): Int =
        client.newCall(Request.Builder().url(server.url("/api")).build()).execute().use { it.code }

    @Test
    fun gatewayErrorsAreRetriedUntilTheServerAnswers() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(502))
        server.enqueue(MockResponse().setResponseCode(200))

        assertEquals(200, call())
        assertEquals(3, server.requestCount)
    }

    @Test
    fun lastGatewayErrorIsReturnedAfterTheRetriesRunOut() {
        repeat(3) { server.enqueue(MockResponse().setResponseCode(504)) }

        assertEquals(504, call())
        assertEquals(3, server.requestCount)
    }

    @Test
    fun clientErrorsAreNotRetried() {
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(200))

        assertEquals(404, call())
        // The queued 200 is never taken: a count of 1 shows the 404 went back to the caller
        // without a second request.
        assertEquals(1, server.requestCount)
    }
}
