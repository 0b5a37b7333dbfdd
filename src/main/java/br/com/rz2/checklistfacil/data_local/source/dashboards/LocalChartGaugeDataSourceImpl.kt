/*
 * Adapts ChartGaugeDao to LocalChartGaugeDataSource, mapping ChartGaugeEntity rows to ChartGauge
 * models and back. It follows the same flow-based reads and insert-based writes as the donut
 * source, and it also carries the gauge's value field through both conversions.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartGaugeEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartGaugeDataSource
import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartGaugeDataSourceImpl(
        private val chartGaugeDao: ChartGaugeDao
) : LocalChartGaugeDataSource {
    override fun clearAll() {
        chartGaugeDao.clearAll()
    }

    /**
     * The DAO flow is mapped per emission, so callers observe ChartGauge models rather than
     * entities.
     */
    override fun getById(id: Long): Flow<ChartGauge> = chartGaugeDao.getById(id).map(::convertFromEntitiy)

    override fun save(chartGauge: ChartGauge): Long = chartGaugeDao.insert(convertToEntity(chartGauge))

    private fun convertFromEntitiy(model: ChartGaugeEntity): ChartGauge =
            ChartGauge(
                    id = model.id,
                    type = model.type,
                    title = model.title,
                    date = model.date,
                    value = model.value,
                    locked = model.locked
            )

    /**
     * A null model id becomes 0. The arguments are passed by position, so reordering the entity
     * constructor's same-typed parameters would silently swap fields.
     */
    private fun convertToEntity(model: ChartGauge): ChartGaugeEntity =
            ChartGaugeEntity(
                    model.id ?: 0,
                    model.type,
                    model.title,
                    model.date,
                    model.value,
                    model.locked
            )

}
