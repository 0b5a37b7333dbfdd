/*
 * Stores bar-chart points under the parent line id passed to save. A single point is read by id as
 * a Flow, while a line's points come back as a direct list.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartBarPoint
import kotlinx.coroutines.flow.Flow

interface LocalChartBarPointDataSource {

    fun save(chartBarPoint : ChartBarPoint, chartBarLineId: Long): Long

    fun getById(id: Long): Flow<ChartBarPoint>

    fun getByCharBarLineId(id: Long): List<ChartBarPoint>

    fun clearAll()
}
