/*
 * Keeps gauge charts in local storage, with the gauge in one local source and its zones in
 * another, linked by the gauge's id. save writes the gauge first and stores each zone under the
 * returned id. getById rebuilds a ChartGauge from the gauge record plus a snapshot of its zones.
 * getFromWeb returns the remote flow as is and caches nothing.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import dashboards.ChartGaugeRepository
import app.dashboard.ChartGauge
import app.dashboard.ChartGaugeZone
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeZoneDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteChartGaugeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ChartGaugeRepositoryImpl constructor(
    private val localChartGaugeDataSource: LocalChartGaugeDataSource,
    private val localChartGaugeZoneDataSource: LocalChartGaugeZoneDataSource,
    private val remoteChartGaugeDataSource: RemoteChartGaugeDataSource
) : ChartGaugeRepository {

    /**
     * Both stores are cleared together, so no zones are left behind for gauges that are gone.
     */
    override fun clearAll() {
        localChartGaugeDataSource.clearAll()
        localChartGaugeZoneDataSource.clearAll()
    }

    override fun getById(id: Long): Flow<ChartGauge> {
        // The zones are read once per gauge emission with first(). A change to the zones alone
        // does not re-emit. They are looked up by the requested id.
        return localChartGaugeDataSource.getById(id).map {
            ChartGauge(
                id = it.id,
                type = it.type,
                title = it.title,
                date= it.date,
                zones = getChartGaugeZones(id).first().toMutableList(),
                value = it.value,
                networkError = it.networkError,
                locked = it.locked
            )
        }
    }

    fun getChartGaugeZones(chartGaugeId: Long): Flow<List<ChartGaugeZone>> {
        return localChartGaugeZoneDataSource.getByChartGaugeId(chartGaugeId)
    }

    override fun getFromWeb(id: Long): Flow<ChartGauge> {
        return remoteChartGaugeDataSource.get(id)
    }

    /**
     * Nothing is written until the flow is collected. The gauge must be saved before its zones,
     * because its returned id is their key.
     */
    override fun save(chartGauge: ChartGauge): Flow<Long> = flow {
        val chartId = localChartGaugeDataSource.save(chartGauge)

        saveChartGaugeZones(
            zones = chartGauge.zones,
            chartGaugeId = chartId
        )

        emit(chartId)
    }

    /**
     * A null list saves no zones. Zones are saved in list order, each under the given gauge id.
     */
    fun saveChartGaugeZones(zones: List<ChartGaugeZone>?, chartGaugeId: Long) {
        zones?.forEach {
            localChartGaugeZoneDataSource.save(it, chartGaugeId)
        }
    }
}
