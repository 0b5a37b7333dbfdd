/*
 * Stores and reads the data points of a chart line through the injected DAO, converting between
 * point models and entities that carry a chartBarLineId. Points are fetched as a list by line id,
 * or as a Flow by point id.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarPointEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarPointDataSource
import app.dashboard.ChartBarPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartBarPointDataSourceImpl(private val chartBarPointDao: ChartBarPointDao):
    LocalChartBarPointDataSource {

    override fun clearAll() {
        chartBarPointDao.clearAll()
    }

    /**
     * The line link comes only from the chartBarLineId argument. A null model id becomes 0, and
     * name and value are copied as they are.
     */
    fun convertToEntity(model: ChartBarPoint, chartBarLineId: Long): ChartBarPointEntity =
        ChartBarPointEntity(
            id = model.id ?: 0,
            chartBarLineId = chartBarLineId,
            name = model.name,
            value = model.value
        )

    /**
     * The entity's chartBarLineId is dropped here, so a point read back does not say which line it
     * belongs to.
     */
    fun convertFromEntitiy(model: ChartBarPointEntity): ChartBarPoint = ChartBarPoint(
        id = model.id,
        name = model.name,
        value = model.value
    )

    override fun save(chartBarPoint: ChartBarPoint, chartBarLineId: Long): Long =
        chartBarPointDao.insert(convertToEntity(chartBarPoint, chartBarLineId))

    /**
     * Queries by line id and converts each entity, keeping the order the DAO returns.
     */
    override fun getByCharBarLineId(id: Long): List<ChartBarPoint> =
        chartBarPointDao.getByChartBarLineId(id).map { convertFromEntitiy(it) }

    override fun getById(id: Long): Flow<ChartBarPoint> =
        chartBarPointDao.getById(id).map { convertFromEntitiy(it) }

}
