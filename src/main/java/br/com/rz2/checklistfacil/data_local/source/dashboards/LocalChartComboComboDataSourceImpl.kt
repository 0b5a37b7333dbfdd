/*
 * Adapts a DAO of ChartComboComboEntity rows to LocalChartComboComboDataSource by converting
 * between entities and ChartComboCombo models. Writes pass through convertToEntity and then the
 * DAO's insert. Reads map every value that the DAO's Flow emits through convertFromEntitiy, so
 * callers receive models rather than entities.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboComboEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboComboDataSource
import app.dashboard.ChartComboCombo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartComboComboDataSourceImpl(
    private val chartComboComboDao: ChartComboComboDao
) : LocalChartComboComboDataSource {
    fun convertFromEntitiy(model: ChartComboComboEntity): ChartComboCombo {
        return ChartComboCombo(id = model.id, title = model.title)
    }

    /**
     * The parent chartComboId comes from the caller, because the model carries only id and title;
     * a null id becomes 0L and a null title becomes an empty string.
     */
    fun convertToEntity(model: ChartComboCombo, chartComboId: Long): ChartComboComboEntity {
        return ChartComboComboEntity(
            id = model.id ?: 0L,
            chartComboId = chartComboId,
            title = model.title.orEmpty()
        )
    }

    /**
     * Returns whatever Long the DAO's insert reports for the converted row.
     */
    override fun save(chartComboCombo: ChartComboCombo, chartComboId: Long): Long =
        chartComboComboDao.insert(convertToEntity(chartComboCombo, chartComboId))

    override fun getById(id: Long): Flow<ChartComboCombo> =
        chartComboComboDao.getById(id).map { convertFromEntitiy(it) }

    /**
     * Looks rows up by their parent chart combo id rather than by their own id.
     */
    override fun getByChartComboId(id: Long): Flow<ChartComboCombo> =
        chartComboComboDao.getByChartComboId(id).map { convertFromEntitiy(it) }

    override fun clearAll() {
        chartComboComboDao.clearAll()
    }
}
