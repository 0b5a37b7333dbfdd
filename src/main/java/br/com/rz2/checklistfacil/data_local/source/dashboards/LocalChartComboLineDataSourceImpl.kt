/*
 * Converts dashboard combo-chart lines between the domain ChartComboLine and the stored
 * ChartComboLineEntity, and hands each read, save and clear to the injected DAO. Reads return
 * Flows, and every emission is converted by convertFromEntitiy. Save converts through
 * convertToEntity, using a parent combo id that the caller passes in.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboLineEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboLineDataSource
import app.dashboard.ChartComboLine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartComboLineDataSourceImpl(
    private val chartComboLineDao: ChartComboLineDao
) : LocalChartComboLineDataSource {

    override fun clearAll() {
        chartComboLineDao.clearAll()
    }

    override fun getByChartComboComboId(id: Long): Flow<ChartComboLine> {
        // Only id and title are carried over, so the entity's parent combo id is not exposed to
        // callers.
        return chartComboLineDao.getByChartComboComboId(id).map { convertFromEntitiy(it) }
    }

    override fun getById(id: Long): Flow<ChartComboLine> {
        return chartComboLineDao.getById(id).map { convertFromEntitiy(it) }
    }

    override fun save(chartComboLine: ChartComboLine, chartComboComboId: Long): Long {
        return chartComboLineDao.insert(convertToEntity(chartComboLine, chartComboComboId))
    }

    fun convertFromEntitiy(model: ChartComboLineEntity) : ChartComboLine {
        return ChartComboLine(
            id = model.id,
            title = model.title
        )
    }

    fun convertToEntity(model: ChartComboLine, chartComboComboId: Long): ChartComboLineEntity {
        // A null domain id is written as 0, and the parent link comes from the caller's
        // chartComboComboId, not from the model.
        return ChartComboLineEntity(
            id = model.id?: 0,
            chartComboComboId = chartComboComboId,
            title = model.title
        )
    }
}
