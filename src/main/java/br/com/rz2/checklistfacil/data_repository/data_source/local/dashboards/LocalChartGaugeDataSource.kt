/*
 * Holds top-level gauge charts: save takes no parent id and returns a Long. Reads by id arrive as
 * a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.Flow

interface LocalChartGaugeDataSource {

    fun save(chartGauge: ChartGauge): Long

    fun getById(id: Long): Flow<ChartGauge>

    fun clearAll()
}
