/*
 * Holds the named values for each combo-chart bar, keyed to the bar by chartComboBarId. All reads
 * are Flows, so observers get new lists after every insert or clear. Insert replaces any row with
 * the same id.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboBarPointDao {

    @Query("SELECT * FROM chart_combo_bar_point")
    fun getAll(): Flow<List<ChartComboBarPointEntity>>

    @Query("SELECT * FROM chart_combo_bar_point WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboBarPointEntity>

    /**
     * Emits this bar's points as a list, which is empty when the bar has none.
     */
    @Query("SELECT * FROM chart_combo_bar_point WHERE chartComboBarId = :id")
    fun getByChartComboBarId(id: Long): Flow<List<ChartComboBarPointEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartComboBarPoint: ChartComboBarPointEntity): Long

    /**
     * Deletes every combo bar point regardless of bar; parent tables keep their rows.
     */
    @Query("DELETE FROM chart_combo_bar_point")
    fun clearAll()
}
