/*
 * Declares reads and writes for dashboard items; most reads are Flows.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import kotlinx.coroutines.flow.Flow

interface DashboardItemDao {
    fun getAll(): Flow<List<DashboardItemEntity>>

    fun getById(id: Long): Flow<DashboardItemEntity?>

    /**
     * Returns a plain list, not a Flow.
     */
    fun getByDashboardId(id: Long): List<DashboardItemEntity>

    fun insert(dashboardItem: DashboardItemEntity): Long

    fun clearAll()
}
