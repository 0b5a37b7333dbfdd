/*
 * Adapts ChartDonutDao to the LocalChartDonutDataSource interface, converting ChartDonutEntity
 * rows into ChartDonut models and back. Reads take the DAO's flow and convert each emitted entity.
 * Writes convert the model first and then pass the entity to the DAO's insert, returning whatever
 * Long that call yields.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartDonutEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartDonutDataSource
import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartDonutDataSourceImpl(
        private val chartDonutDao: ChartDonutDao
) : LocalChartDonutDataSource {
    override fun clearAll() {
        chartDonutDao.clearAll()
    }

    /**
     * Each value the DAO flow emits is turned into a ChartDonut, and that conversion runs only
     * while the flow is collected.
     */
    override fun getById(id: Long): Flow<ChartDonut> = chartDonutDao.getById(id).map(::convertFromEntitiy)

    override fun save(chartDonut: ChartDonut): Long = chartDonutDao.insert(convertToEntity(chartDonut))

    private fun convertFromEntitiy(model: ChartDonutEntity): ChartDonut =
            ChartDonut(
                    id = model.id,
                    type = model.type,
                    title = model.title,
                    date = model.date,
                    locked = model.locked
            )

    /**
     * A model with a null id is stored with id 0, so ChartDonut(id = null, ...) becomes an entity
     * whose id is 0. Other fields are copied unchanged.
     */
    private fun convertToEntity(model: ChartDonut): ChartDonutEntity =
            ChartDonutEntity(
                    model.id ?: 0,
                    model.type,
                    model.title,
                    model.date,
                    model.locked
            )

}
