/*
 * Wires the real UserInfoApi through Retrofit and Moshi to a MockWebServer, then passes the
 * decoded data to SessionResponseDataMapperImpl. One canned answer carries every nested part of
 * the payload. A single test therefore checks the request path and query, and checks that each
 * nested object survives both the JSON names and the mapping into the Session model.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote

import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.api.UserInfoApi
import br.com.rz2.checklistfacil.update.impl.data.datasource.remote.mapper.SessionResponseDataMapperImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The update's user-info download: the request sent and the session kept from the answer. */
class UserInfoDownloadTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun downloadsTheUserInfoAndMapsItWithItsNestedParts() {
        // trimMargin strips the leading spaces and `|` markers, leaving one JSON object.
        // Snake_case keys such as has_runrunit and data_pagination exercise the API model's JSON
        // names.
        server.enqueue(
            MockResponse().setBody(
                """{"success":true,"data":{"id":42,"token":"t0k","has_runrunit":true,
                |"access":[{"id":1,"blocked":false,"start":"08:00:00","end":"18:00:00","weekday":1}],
                |"data_pagination":{"checklist":15},"user_access":{"see_action_plans":true},
                |"sienge":{"enabled":true,"modules":{"units":{"enabled":true}}},
                |"sessionSienge":{"id":3,"modules":[{"id":5,"name":"units","enabled":true}]}}}""".trimMargin()
            )
        )
        val api = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(UserInfoApi::class.java)

        // execute() runs the call synchronously on the test thread. The map becomes the query
        // string in insertion order, which is the order the asserted path expects.
        val body = api.getUserInfo(mapOf("os" to "a", "app" to "aplicar")).execute().body()!!
        // `data!!` fails the test at this point if the envelope's data object did not decode.
        val session = SessionResponseDataMapperImpl().map(body.data!!)

        // Checks both the endpoint path and that the two map entries arrived as query parameters.
        assertEquals("/mobile/user-info?os=a&app=aplicar", server.takeRequest().path)
        assertEquals(42L, session.id)
        assertEquals("t0k", session.token)
        assertEquals(true, session.hasRunRunIt)
        assertEquals("18:00:00", session.sessionAccessBlocks!!.single().end)
        assertEquals(15, session.sessionDataPagination!!.checklist)
        assertEquals(true, session.sessionUserAccess!!.seeActionPlans)
        assertEquals(true, session.sienge!!.modules!!.units!!.enabled)
        assertEquals("units", session.sessionSienge!!.sessionSiengeModules!!.single()!!.name)
    }
}
