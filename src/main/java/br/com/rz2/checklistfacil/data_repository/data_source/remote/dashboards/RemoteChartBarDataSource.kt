/*
 * Fetches a bar chart by Long id through a Flow.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.ChartBar
import kotlinx.coroutines.flow.Flow

interface RemoteChartBarDataSource {
    fun get(id: Long): Flow<ChartBar>
}
