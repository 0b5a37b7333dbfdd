/*
 * Bridges the gauge-zone DAO to the local data source interface by converting between database
 * entities and dashboard models. Reads wrap the DAO's Flows, so every emitted row is converted as
 * it arrives. Writes turn a model plus its parent gauge id into an entity and return the id that
 * insert reports.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeZoneEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeZoneDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.dashboard.ChartGaugeZone

class LocalChartGaugeZoneDataSourceImpl(
    private val chartGaugeZoneDao: ChartGaugeZoneDao
) : LocalChartGaugeZoneDataSource {

    /**
     * The entity's chartGaugeId is dropped here, because the model has no field to hold it.
     */
    private fun convertFromEntitiy(model: ChartGaugeZoneEntity): ChartGaugeZone {
        return ChartGaugeZone(
            id = model.id,
            color = model.color,
            max = model.max
        )
    }

    /**
     * A null model id becomes 0. The parent link comes from the caller's chartGaugeId, because the
     * model does not carry it.
     */
    private fun convertToEntity(model: ChartGaugeZone, chartGaugeId: Long): ChartGaugeZoneEntity {
        return ChartGaugeZoneEntity(
            id = model.id ?: 0,
            chartGaugeId = chartGaugeId,
            color = model.color,
            max = model.max
        )
    }

    override fun clearAll() = chartGaugeZoneDao.clearAll()

    /**
     * The outer map runs on each emitted list, and the inner map converts every entity in it.
     */
    override fun getByChartGaugeId(id: Long): Flow<List<ChartGaugeZone>> =
        chartGaugeZoneDao.getByChartGaugeId(id).map { it.map { convertFromEntitiy(it) } }

    override fun getById(id: Long): Flow<ChartGaugeZone> =
        chartGaugeZoneDao.getById(id).map { convertFromEntitiy(it) }

    override fun save(chartGaugeZone: ChartGaugeZone, chartGaugeId: Long): Long =
        chartGaugeZoneDao.insert(convertToEntity(chartGaugeZone, chartGaugeId))

}
