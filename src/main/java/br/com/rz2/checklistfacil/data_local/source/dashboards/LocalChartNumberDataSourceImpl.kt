/*
 * Bridges the chart-number DAO to the local data source interface by converting entities to
 * ChartNumber models and back. Unlike the gauge-zone source, lookups here return a single nullable
 * value instead of a Flow. Saving converts the model and returns the id reported by insert.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartNumberEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartNumberDataSource
import app.dashboard.ChartNumber

class LocalChartNumberDataSourceImpl(
    private val chartNumberDao: ChartNumberDao
) : LocalChartNumberDataSource {

    /**
     * Fields are copied one to one, so any nullable value on the entity stays null on the model.
     */
    fun convertFromEntitiy(model: ChartNumberEntity): ChartNumber {
        return ChartNumber(
            id = model.id,
            type = model.type,
            title = model.title,
            date = model.date,
            icon = model.icon,
            value = model.value,
            valueType = model.valueType,
            locked = model.locked
        )
    }

    /**
     * A null id, type or valueType becomes 0, while title, date, icon, value and locked are passed
     * through unchanged.
     */
    fun convertToEntity(model: ChartNumber): ChartNumberEntity {
        return ChartNumberEntity(
            id = model.id ?: 0,
            type = model.type ?: 0,
            title = model.title,
            valueType = model.valueType ?: 0,
            date = model.date,
            icon = model.icon,
            value = model.value,
            locked = model.locked
        )
    }

    override fun clearAll() = chartNumberDao.clearAll()

    /**
     * When the DAO finds no row, ?.let skips the conversion and the caller receives null.
     */
    override fun getById(id: Long): ChartNumber? =
        chartNumberDao.getById(id)?.let { convertFromEntitiy(it) }

    override fun save(chartNumber: ChartNumber): Long =
        chartNumberDao.insert(convertToEntity(chartNumber))
}
