/*
 * Converts bar-chart models to and from stored entities and passes clear, insert and lookup calls
 * through to the injected DAO. Each write turns the model into an entity first, and each read
 * turns the entity back into a model.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarDataSource
import app.dashboard.ChartBar

class LocalChartBarDataSourceImpl(private val chartBarDao: ChartBarDao) : LocalChartBarDataSource {

    override fun clearAll() {
        chartBarDao.clearAll()
    }

    /**
     * A model with a null id is stored with id 0. Title, date and locked are copied unchanged.
     */
    fun convertToEntity(model: ChartBar): ChartBarEntity = ChartBarEntity(
        id = model.id ?: 0,
        title = model.title,
        date = model.date,
        locked = model.locked,
    )

    fun convertFromEntitiy(model: ChartBarEntity): ChartBar = ChartBar(
        id = model.id,
        title = model.title,
        date = model.date,
        locked = model.locked,
    )

    /**
     * The Long returned is whatever the DAO insert gives for the converted entity.
     */
    override fun save(chartBar: ChartBar): Long =
        chartBarDao.insert(convertToEntity(chartBar))

    /**
     * An id with no stored row gives null.
     */
    override fun getById(id: Long): ChartBar? =
        chartBarDao.getById(id)?.let { convertFromEntitiy(it) }

}
