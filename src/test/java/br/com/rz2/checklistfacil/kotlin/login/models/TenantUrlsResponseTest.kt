package br.com.rz2.checklistfacil.kotlin.login.models

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tenant URLs stored with the session: each host the profile left out falls back on its own. */
@RunWith(RobolectricTestRunner::class)
class TenantUrlsResponseTest {

    @Test
    fun missingHostsFallBackOneByOne() {
        val json = JSONObject(TenantUrlsResponse(apiUrl = "https://api.tenant.example").toJsonString())

        assertEquals("https://api.tenant.example", json.getString("apiUrl"))
        assertEquals("https://app.service.example", json.getString("appUrl"))
        assertEquals("ssl://broker.service.example:8883", json.getString("mqttUrl"))
    }
}
