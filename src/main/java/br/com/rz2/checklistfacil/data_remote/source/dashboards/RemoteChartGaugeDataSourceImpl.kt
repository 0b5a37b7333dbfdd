/*
 * Fetches a dashboard gauge chart from the remote service using the session's token, period and
 * filter ids, and turns the payload into a ChartGauge with its colour zones. get gathers the
 * session values once per collection, calls the service, and passes the payload to
 * convertChartDashboard, which builds the zones through the two private zone converters.
 */
package br.com.rz2.checklistfacil.data_remote.source.dashboards

import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartGaugeApiModel
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartGaugeService
import br.com.rz2.checklistfacil.data_remote.networking.dashboards.ChartGaugeZoneApiModel
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource
import app.dashboard.ChartGauge
import app.dashboard.ChartGaugeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.session.SessionSettings

class RemoteChartGaugeDataSourceImpl(
    private val chartGaugeService: ChartGaugeService,
    private val sessionRepository: SessionSettings
) : RemoteChartGaugeDataSource {

    /**
     * This is a cold flow: every collection reads the session and calls the service again, then
     * emits one gauge.
     */
    override fun get(id: Long): Flow<ChartGauge> = flow {
        val authorizationToken = sessionRepository.loggedUserAuthorizationToken.first()
        val periodType = sessionRepository.period.first() ?: ""
        val startPeriod = sessionRepository.startPeriod.first() ?: ""
        val endPeriod = sessionRepository.endPeriod.first() ?: ""

        val regionItemIds = sessionRepository.regionItemDashIds.first()
        val userItemIds = sessionRepository.userItemDashIds.first()
        val checklistItemIds = sessionRepository.checklistItemDashIds.first()

        // The response itself is not null-checked, so only a null payload reaches the default
        // branch. The id goes through its decimal string to Int and throws above Int.MAX_VALUE.
        // Filter ids are sent in region, checklist, user order.
        val result = chartGaugeService.get(authorizationToken, id.toString().toInt(), periodType, startPeriod, endPeriod, regionItemIds, checklistItemIds, userItemIds).payload
        if (result == null) {
            // No payload: emit a gauge built entirely from default values
            this.emit(
                ChartGauge()
            )
        } else {
            this.emit(convertChartDashboard(result))
        }
    }

    private fun convertChartGaugeZone(model: ChartGaugeZoneApiModel): ChartGaugeZone {
        return ChartGaugeZone(
            model.id.toString().toLong(),
            model.color,
            model.max
        )
    }

    private fun convertChartGaugeZones(model: ChartGaugeApiModel): List<ChartGaugeZone> {
        val zones = mutableListOf<ChartGaugeZone>()
        // Null zones yield an empty list, and any zones present keep the order the payload gives
        // them.
        model.zones?.forEach { data ->
            zones.add(convertChartGaugeZone(data))
        }
        return zones.toList()
    }

    fun convertChartDashboard(model: ChartGaugeApiModel): ChartGauge {
        // The seventh constructor parameter keeps its default value
        return ChartGauge(
            model.id.toString().toLong(),
            model.type,
            model.title,
            model.date,
            convertChartGaugeZones(model).toMutableList(),
            model.value,
            locked = model.locked
        )
    }
}
