/*
 * Fetches the dashboard without an id, as a Flow that may emit null.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.dashboards

import app.dashboard.Dashboard
import kotlinx.coroutines.flow.Flow

interface RemoteDashboardDataSource {
    fun getDashboard(): Flow<Dashboard?>
}
