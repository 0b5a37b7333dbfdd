/*
 * Fetches a gauge chart by Long id through a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartGauge
import kotlinx.coroutines.flow.Flow

interface RemoteChartGaugeDataSource {
    fun get(id: Long): Flow<ChartGauge>
}
