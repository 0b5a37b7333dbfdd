/*
 * Declares dashboard reads as Flows, plus non-Flow insert and clear calls.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import kotlinx.coroutines.flow.Flow

interface DashboardDao {
    fun getById(id: Long): Flow<DashboardEntity>

    fun getAll(): Flow<List<DashboardEntity>>

    fun insert(dashboard: DashboardEntity): Long

    fun clearAll()

    /**
     * Nullable, unlike getById's type.
     */
    fun getFirstDashboard(): Flow<DashboardEntity?>
}
