/*
 * Builds the OkHttp client and base Retrofit through NetWorkModule, as the remote sources get
 * them. The TokenProvider always returns a fixed token, and every endpoint URL points at a
 * MockWebServer. Both tests call a SensorService method: one checks which Authorization header
 * actually goes out, the other checks a 200 reply with no body.
 */
package br.com.rz2.checklistfacil.data_remote.injection

import app.endpoints.ApiEndpoints
import auth.TokenProvider
import br.com.rz2.checklistfacil.data_remote.checklists.apiservice.SensorService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The shared client and Retrofit of the remote data sources: bearer header and empty bodies. */
class NetWorkModuleTest {

    private val server = MockWebServer()
    private val module = NetWorkModule()
    /**
     * The client takes its token from decryptedToken on the provider passed in here.
     */
    private val client = module.provideOkHttpClient(object : TokenProvider {
        override val decryptedToken: String? = "t0k3n"
    })
    /**
     * All six URLs point at the mock server, so requests reach it whichever one
     * provideBaseRetrofit uses.
     */
    private val endpoints = object : ApiEndpoints {
        override val baseUrl = server.url("/").toString()
        override val baseApiUrl = baseUrl
        override val spaBaseUrl = baseUrl
        override val gatewayBaseUrl = baseUrl
        override val accountsBaseUrl = baseUrl
        override val mediasBaseUrl = baseUrl
    }
    private val service = module.provideBaseRetrofit(client, endpoints).create(SensorService::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun everyRequestCarriesTheDecryptedTokenInsteadOfTheCallersHeader() {
        server.enqueue(MockResponse().setBody("""{"value":21.5}"""))

        // The caller passes "Bearer stale", but the assertion below shows the provider's token is
        // what is sent.
        val body = service.getSensorDeviceUnitMeasurement("Bearer stale", 9).execute().body()

        assertEquals("Bearer t0k3n", server.takeRequest().getHeader("Authorization"))
        assertEquals(21.5, body!!.value!!, 0.0)
    }

    @Test
    fun emptyBodyIsReadAsNull() {
        server.enqueue(MockResponse().setResponseCode(200))

        // A 200 reply with an empty body gives a null body instead of a parse error.
        assertNull(service.getSensorDeviceUnitMeasurement("", 9).execute().body())
    }
}
