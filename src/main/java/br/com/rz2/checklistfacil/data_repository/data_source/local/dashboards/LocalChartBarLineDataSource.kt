/*
 * Stores bar-chart lines under the parent chart bar id passed to save. It reads one line by id as
 * a Flow, and all lines for a chart bar as a plain list.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartBarLine
import kotlinx.coroutines.flow.Flow

interface LocalChartBarLineDataSource {

    fun save(chartBarLine: ChartBarLine, chartBarId: Long): Long

    fun getById(id: Long): Flow<ChartBarLine>

    fun getByChartBarId(id: Long): List<ChartBarLine>

    fun clearAll()
}
