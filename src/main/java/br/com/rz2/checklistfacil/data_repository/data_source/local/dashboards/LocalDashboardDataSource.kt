/*
 * Saves dashboards and streams the first one. That Flow emits Dashboard?, so anything that
 * collects it must handle null.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.dashboards

import app.dashboard.Dashboard
import kotlinx.coroutines.flow.Flow

interface LocalDashboardDataSource {

    fun save(dashboard: Dashboard): Long

    fun getFirstDashboard(): Flow<Dashboard?>

    fun clearAll()

}
