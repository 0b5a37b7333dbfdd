/*
 * Points a Retrofit SensorService with a Moshi converter at a local MockWebServer, queues one
 * canned JSON reply and calls getSensorCenters. It then checks both sides of the exchange: the
 * recorded request's path and query, its Authorization header and its JSON body, and the single
 * device converted from the reply.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Fetching a unit's sensor centers: the request the app sends and the devices it reads back. */
class SensorServiceTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchesSensorCentersOfAUnit() {
        server.enqueue(
            MockResponse().setBody(
                """{"success":true,"status":"ok","data":[{"id":7,"name":"Freezer 1","status":1,"unitId":3}]}"""
            )
        )
        // The base URL is the mock server's root, so the path asserted below is exactly what the
        // interface declares.
        val service = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(SensorService::class.java)

        // Page 1 and limit 20 become query parameters, and SensorCentersRequest.ACTIVE is
        // serialised as status 1.
        val response = service.getSensorCenters(
            "Bearer abc", 1, 20,
            SensorCentersRequest(listOf(3L), listOf(SensorCentersRequest.ACTIVE), true)
        ).execute().body()!!

        val request = server.takeRequest()
        assertEquals("/api/mobile/v2/sensor-centers?page=1&limit=20", request.path)
        assertEquals("Bearer abc", request.getHeader("Authorization"))
        assertEquals("""{"units":[3],"status":[1],"hasSensors":true}""", request.body.readUtf8())
        // The reply carries no hasSensors field, and the converted device reads it as false.
        val device = response.data!!.single().convert()
        assertEquals(7L, device.id)
        assertEquals("Freezer 1", device.name)
        assertEquals(3, device.unitId)
        assertEquals(false, device.hasSensors)
    }
}
