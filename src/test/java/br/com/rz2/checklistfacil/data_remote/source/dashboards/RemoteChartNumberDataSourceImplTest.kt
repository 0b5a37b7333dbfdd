/*
 * Gives RemoteChartNumberDataSourceImpl a fake ChartNumberService that records the period and
 * filter arguments it receives and returns null. The SessionSettings is a dynamic Proxy in which
 * every method returns a one-value flow chosen by the method's name. get(9) is collected once, and
 * the recorded arguments are then compared in order.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberApiResponse
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartNumberService
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dashboard number chart is fetched with the period and filters the user chose for the dashboard. */
@RunWith(RobolectricTestRunner::class)
class RemoteChartNumberDataSourceImplTest {

    @Test
    fun aNumberChartIsRequestedWithTheDashboardPeriodAndTheChosenRegionsChecklistsAndUsers() = runBlocking {
        val sent = mutableListOf<Any?>()
        val service = object : ChartNumberService {
            override suspend fun get(
                authorization: String?, chartId: Int?, period: String?, periodStart: String?, periodEnd: String?,
                regionIds: List<Int>?, checklistIds: List<Int>?, usersIds: List<Int>?
            ): ChartNumberApiResponse? {
                sent.addAll(listOf(period, periodStart, periodEnd, regionIds, checklistIds, usersIds))
                return null
            }
        }
        // A dynamic Proxy works here because SessionSettings is an interface; any method not
        // listed returns a flow of "Bearer token".
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionSettings::class.java)) { _, m, _ ->
            flowOf(
                when (m.name) {
                    "getPeriod" -> "L30D"
                    "getStartPeriod", "getEndPeriod" -> null
                    "getRegionItemDashIds" -> listOf(3)
                    "getChecklistItemDashIds" -> listOf(5)
                    "getUserItemDashIds" -> listOf(7)
                    else -> "Bearer token"
                }
            )
        } as SessionSettings

        // single() expects exactly one emission, and the data source still emits even though the
        // service answered null.
        RemoteChartNumberDataSourceImpl(service, session).get(9).single()

        // The null start and end show that the preset period "L30D" is sent without custom dates,
        // alongside the three chosen id lists.
        assertEquals(listOf("L30D", null, null, listOf(3), listOf(5), listOf(7)), sent)
    }
}
