/*
 * Converts the points of a combo-chart line between the domain ChartComboLinePoint and the stored
 * ChartComboLinePointEntity, and hands each read, save and clear to the injected DAO. A lookup by
 * parent line returns a Flow of lists, and each list is converted element by element on every
 * emission. A lookup by id returns single converted points. Save attaches the parent line id that
 * the caller supplies, because the domain point has no field for it.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLinePointEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLinePointDataSource
import app.dashboard.ChartComboLinePoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartComboLinePointDataSourceImpl(
    private val chartComboLinePointDao: ChartComboLinePointDao
) : LocalChartComboLinePointDataSource {

    override fun clearAll() {
        chartComboLinePointDao.clearAll()
    }

    override fun getByChartComboLineId(chartComboLineId: Long): Flow<List<ChartComboLinePoint>> {
        // The outer map transforms each emitted list and the inner map transforms each entity in
        // it, so an empty list stays empty.
        return chartComboLinePointDao.getByChartComboLineId(chartComboLineId).map { it.map { model ->
            convertFromEntitiy(model) } }
    }

    override fun getById(id: Long): Flow<ChartComboLinePoint> {
        return chartComboLinePointDao.getById(id).map { convertFromEntitiy(it) }
    }

    override fun save(chartComboLinePoint: ChartComboLinePoint, chartComboLineId: Long): Long {
        return chartComboLinePointDao.insert(convertToEntity(chartComboLinePoint, chartComboLineId))
    }

    fun convertFromEntitiy(model: ChartComboLinePointEntity) : ChartComboLinePoint {
        return ChartComboLinePoint(
            id = model.id,
            name = model.name,
            value = model.value
        )
    }

    fun convertToEntity(model: ChartComboLinePoint, chartComboLineId: Long): ChartComboLinePointEntity {
        // A null point id is stored as 0, and name and value are copied across as they are.
        return ChartComboLinePointEntity(
            id = model.id?: 0,
            chartComboLineId = chartComboLineId,
            name = model.name,
            value = model.value
        )
    }
}
