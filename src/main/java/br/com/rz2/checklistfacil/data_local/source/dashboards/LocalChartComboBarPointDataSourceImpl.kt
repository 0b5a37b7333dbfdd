/*
 * Converts between ChartComboBarPointEntity rows and ChartComboBarPoint models, mirroring the bar
 * data source one level down. Points are saved under a parent bar id and can be read back singly
 * by id or as a flow of lists for one bar. Every read maps DAO emissions through
 * convertFromEntitiy, and every save goes through convertToEntity before insert.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarPointEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarPointDataSource
import app.dashboard.ChartComboBarPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalChartComboBarPointDataSourceImpl(
    private val chartComboBarPointDao: ChartComboBarPointDao
) : LocalChartComboBarPointDataSource {

    override fun getById(id: Long): Flow<ChartComboBarPoint> {
        return chartComboBarPointDao.getById(id).map {
            convertFromEntitiy(it)
        }
    }

    override fun getByChartComboBarId(chartComboBarId: Long): Flow<List<ChartComboBarPoint>> {
        return chartComboBarPointDao.getByChartComboBarId(chartComboBarId).map {
            // The outer map runs once per emitted list and the inner map converts each entity, so
            // an empty list from the DAO stays empty.
            it.map { entity -> convertFromEntitiy(entity) }
        }
    }

    override fun save(chartComboBarPoint: ChartComboBarPoint, chartComboBarId: Long): Long {
        // The bar id given here is stored on the row, not taken from the model.
        return chartComboBarPointDao.insert(convertToEntity(chartComboBarPoint, chartComboBarId))
    }

    override fun clearAll() {
        chartComboBarPointDao.clearAll()
    }

    fun convertToEntity(
        model: ChartComboBarPoint,
        chartComboBarId: Long
    ): ChartComboBarPointEntity {
        // A null id becomes 0, while name and value are passed through unchanged.
        return ChartComboBarPointEntity(
            model.id ?: 0,
            chartComboBarId,
            model.name,
            model.value
        )
    }

    fun convertFromEntitiy(model: ChartComboBarPointEntity): ChartComboBarPoint {
        // chartComboBarId is not carried into the model, so callers must keep track of the parent
        // bar themselves.
        return ChartComboBarPoint(
            model.id,
            model.name,
            model.value
        )
    }
}
