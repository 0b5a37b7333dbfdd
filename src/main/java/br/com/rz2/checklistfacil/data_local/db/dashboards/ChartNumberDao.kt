package br.com.rz2.checklistfacil.data_local.db.dashboards

import kotlinx.coroutines.flow.Flow

interface ChartNumberDao {
    fun getAll(): Flow<List<ChartNumberEntity>>

    /**
     * Returns a bare entity, not a Flow; null when no row has the id.
     */
    fun getById(id: Long): ChartNumberEntity?

    fun insert(chartNumber: ChartNumberEntity): Long

    fun clearAll()
}
