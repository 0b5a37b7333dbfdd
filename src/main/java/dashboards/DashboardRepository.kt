package dashboards

import app.dashboard.Dashboard
import kotlinx.coroutines.flow.Flow

/**
 * The dashboard list: fetched from the web, stored locally, and the first stored one read back.
 */
interface DashboardRepository {
    fun getDashboardsFromWeb(): Flow<Dashboard?>
    suspend fun save(dashboard: Dashboard)
    fun getFirstDashboard(): Flow<Dashboard?>
}
