/*
 * Runs the REST client against a MockWebServer and reads back the query that the product download
 * sent. getProducts receives the last sync as epoch milliseconds. The test checks that the client
 * formats it back into the same date-time text in the `since` parameter.
 */
package br.com.rz2.checklistfacil.update.client

import br.com.rz2.checklistfacil.application.MyApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** The update's product download asks the server only for what changed since the last sync. */
@RunWith(RobolectricTestRunner::class)
class UpdateRestClientTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun anIncrementalProductSyncAsksForChangesSinceTheLastSync() {
        server.enqueue(MockResponse().setBody("""{"success":true,"data":{"total":0,"lastPage":1,"products":[]}}"""))
        MyApplication.setDecryptedToken("t0k")
        // Parsed in the default time zone and locale, so the expected text only comes back if the
        // client formats `since` with the same pattern and zone.
        val lastSync = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2024-03-05 10:20:30")!!.time

        UpdateRestClient(server.url("/").toString()).getProducts(1, 1000, lastSync, "4").blockingGet()

        assertEquals("2024-03-05 10:20:30", server.takeRequest().requestUrl!!.queryParameter("since"))
    }
}
