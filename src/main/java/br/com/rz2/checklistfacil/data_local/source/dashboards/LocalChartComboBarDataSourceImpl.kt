/*
 * Converts between stored ChartComboBarEntity rows and ChartComboBar models on top of the DAO.
 * Reads return the DAO's flows, mapped to models. Saves turn a model plus its parent combo id into
 * an entity before inserting it.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartComboBarEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartComboBarDataSource
import app.dashboard.ChartComboBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalChartComboBarDataSourceImpl(
    private val chartComboBarDao: ChartComboBarDao
) : LocalChartComboBarDataSource {

    override fun getById(id: Long): Flow<ChartComboBar> {
        // map is lazy, so the conversion runs once for each value the DAO flow emits, and only
        // while the result is collected.
        return chartComboBarDao.getById(id).map {
            convertFromEntitiy(it)
        }
    }

    override fun getByComboComboId(id: Long): Flow<ChartComboBar> {
        return chartComboBarDao.getByChartComboComboId(id).map {
            convertFromEntitiy(it)
        }
    }

    override fun save(chartComboBar: ChartComboBar, chartComboComboId: Long): Long {
        // Returns whatever the DAO insert returns.
        return chartComboBarDao.insert(convertToEntity(chartComboBar, chartComboComboId))
    }

    override fun clearAll() {
        chartComboBarDao.clearAll()
    }

    fun convertToEntity(
        model: ChartComboBar,
        chartComboComboId: Long
    ): ChartComboBarEntity {
        // A null model id is written as 0.
        return ChartComboBarEntity(
            model.id ?: 0,
            chartComboComboId,
            model.title
        )
    }

    fun convertFromEntitiy(model: ChartComboBarEntity): ChartComboBar {
        // The entity's parent combo id is dropped here, so a model read back does not carry its
        // parent link.
        return ChartComboBar(
            model.id,
            model.title
        )
    }
}
