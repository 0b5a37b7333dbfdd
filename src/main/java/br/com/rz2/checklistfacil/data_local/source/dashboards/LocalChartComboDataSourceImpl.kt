/*
 * Adapts a DAO of ChartComboEntity rows to LocalChartComboDataSource. Models are converted to
 * entities before insert, and each value emitted by the DAO's Flow is converted back to
 * ChartCombo.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboDataSource
import app.dashboard.ChartCombo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartComboDataSourceImpl(
    private val chartComboDao: ChartComboDao
) : LocalChartComboDataSource {

    fun convertFromEntitiy(model: ChartComboEntity): ChartCombo {
        return ChartCombo(
            id = model.id,
            type = model.type,
            title = model.title,
            date = model.date,
            locked = model.locked,
        )
    }

    /**
     * Only id gets a fallback: a null id becomes 0L. The type, title, date and locked fields are
     * copied unchanged.
     */
    fun convertToEntity(model: ChartCombo): ChartComboEntity {
        return ChartComboEntity(
            id = model.id ?: 0L,
            type = model.type,
            title = model.title,
            date = model.date,
            locked = model.locked,
        )
    }

    /**
     * Returns the Long that the DAO's insert gives back for the converted entity.
     */
    override fun save(chartCombo: ChartCombo): Long =
        chartComboDao.insert(convertToEntity(chartCombo))

    override fun getById(id: Long): Flow<ChartCombo> =
        chartComboDao.getById(id).map { convertFromEntitiy(it) }

    /**
     * Delegates straight to the DAO, with no conversion involved.
     */
    override fun clearAll() {
        chartComboDao.clearAll()
    }
}
