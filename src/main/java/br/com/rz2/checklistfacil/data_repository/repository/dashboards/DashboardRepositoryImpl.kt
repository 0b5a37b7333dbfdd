/*
 * Reads the dashboard from the remote source, and stores and reads it locally, handing back the
 * data sources' flows unchanged. Saving is a suspend call rather than a flow, so it runs as soon
 * as it is called.
 */
package br.com.rz2.checklistfacil.data_repository.repository.dashboards

import app.dashboard.Dashboard
import br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards.LocalDashboardDataSource
import br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards.RemoteDashboardDataSource
import dashboards.DashboardRepository
import kotlinx.coroutines.flow.Flow

class DashboardRepositoryImpl(
    private val localDashboardDataSource: LocalDashboardDataSource,
    private val remoteDashboardDataSource: RemoteDashboardDataSource
) : DashboardRepository {
    override fun getDashboardsFromWeb(): Flow<Dashboard?> =
        remoteDashboardDataSource.getDashboard()

    override suspend fun save(dashboard: Dashboard) {
        localDashboardDataSource.save(dashboard)
    }

    override fun getFirstDashboard(): Flow<Dashboard?> = localDashboardDataSource.getFirstDashboard()

    /**
     * Not declared by DashboardRepository, so callers need this concrete type to reach it.
     */
    fun clearAll() = localDashboardDataSource.clearAll()
}
