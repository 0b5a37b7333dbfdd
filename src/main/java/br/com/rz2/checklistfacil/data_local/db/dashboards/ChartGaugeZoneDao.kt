/*
 * Room access to chart_gauge_zones, where zones are inserted singly and observed as Flows, either
 * all of them or per parent gauge.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartGaugeZoneDao {

    /**
     * A zone with an existing id is replaced, and the returned Long is its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartGaugeZone: ChartGaugeZoneEntity): Long

    @Query("SELECT * FROM chart_gauge_zones Order By ID DESC")
    fun getAll(): Flow<List<ChartGaugeZoneEntity>>

    @Query("SELECT * FROM chart_gauge_zones WHERE id = :id")
    fun getById(id: Long): Flow<ChartGaugeZoneEntity>

    /**
     * Filters on the chart_gauge_gauge_id column and emits all zones of one gauge as a live list.
     */
    @Query("SELECT * FROM chart_gauge_zones WHERE chart_gauge_gauge_id = :id")
    fun getByChartGaugeId(id: Long): Flow<List<ChartGaugeZoneEntity>>

    @Query("DELETE FROM chart_gauge_zones")
    fun clearAll()
}
