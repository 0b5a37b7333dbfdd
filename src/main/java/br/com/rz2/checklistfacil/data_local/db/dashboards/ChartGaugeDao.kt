/*
 * Room access to chart_gauges headers, with a replacing insert, live reads of all gauges or of
 * one, and a table wipe.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartGaugeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartGauge: ChartGaugeEntity): Long

    /**
     * Ordered by primary key descending, and it re-emits on any change to the table.
     */
    @Query("SELECT * FROM chart_gauges Order By ID DESC")
    fun getAll(): Flow<List<ChartGaugeEntity>>

    @Query("SELECT * FROM chart_gauges WHERE id = :id")
    fun getById(id: Long): Flow<ChartGaugeEntity>

    @Query("DELETE FROM chart_gauges")
    fun clearAll()
}
