/*
 * Fetches a donut chart by Long id through a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartDonut
import kotlinx.coroutines.flow.Flow

interface RemoteChartDonutDataSource {
    fun get(id: Long): Flow<ChartDonut>
}
