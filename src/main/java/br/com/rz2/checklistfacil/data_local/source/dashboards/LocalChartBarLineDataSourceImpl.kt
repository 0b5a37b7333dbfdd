/*
 * Stores and reads the lines of a bar chart through the injected DAO, converting between line
 * models and entities that are tied to a parent chart by chartBarId. Lookup by parent returns a
 * list at once, while lookup by id returns a Flow that converts each entity it emits.
 */
package br.com.rz2.checklistfacil.data_local.source.dashboards

import android.util.Log
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineDao
import br.com.rz2.checklistfacil.data_local.db.dashboards.ChartBarLineEntity
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalChartBarLineDataSource
import app.dashboard.ChartBarLine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalChartBarLineDataSourceImpl(private val chartBarLineDao: ChartBarLineDao):
    LocalChartBarLineDataSource {

    val TAG = "NewDashboard"

    override fun clearAll() {
        chartBarLineDao.clearAll()
    }

    /**
     * The parent link comes from the chartBarId argument, not from the model, so the caller
     * decides which chart the line is saved under. A null model id becomes 0.
     */
    fun convertToEntity(model: ChartBarLine, chartBarId: Long): ChartBarLineEntity =
        ChartBarLineEntity(
            id = model.id ?: 0,
            chartBarId = chartBarId,
            title = model.title,
        )

    fun convertFromEntitiy(model: ChartBarLineEntity): ChartBarLine = ChartBarLine(
        id = model.id,
        title = model.title,
        chartBarId = model.chartBarId
    )

    override fun save(chartBarLine: ChartBarLine, chartBarId: Long): Long =
        chartBarLineDao.insert(convertToEntity(chartBarLine, chartBarId))

    /**
     * Logs the raw entities, their count, the converted models and their count under TAG at info
     * level. It then returns the converted list, copied by toList.
     */
    override fun getByChartBarId(id: Long): List<ChartBarLine> {
        Log.i(TAG, "LocalChartBarLineDataSourceImpl.getByChartBarId:")
        val lines = chartBarLineDao.getByChartBarId(id)
        Log.i(TAG, "val lines = chartBarLineDao.getByChartBarId(id):")
        Log.i(TAG, "lines: $lines")
        Log.i(TAG, "lines.size: ${lines.size}")
        val newLines = lines.map { convertFromEntitiy(it) }
        Log.i(TAG, "newLines: $newLines")
        Log.i(TAG, "newLines.size: ${newLines.size}")
        return newLines.toList()
    }

    /**
     * The conversion runs on each emission of the DAO flow, when the returned flow is collected.
     */
    override fun getById(id: Long): Flow<ChartBarLine> =
        chartBarLineDao.getById(id).map { convertFromEntitiy(it) }

}
