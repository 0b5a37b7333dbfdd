/*
 * Holds top-level donut charts: save needs no parent id and returns a Long. Lookup by id is
 * streamed as a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.Flow

interface LocalChartDonutDataSource {

    fun save(chartDonut: ChartDonut): Long

    fun getById(id: Long): Flow<ChartDonut>

    fun clearAll()

}
