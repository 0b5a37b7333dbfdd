/*
 * Room access to chart_combo_line_points: points are inserted one at a time and read back as live
 * Flows, either all of them or per parent line.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboLinePointDao {

    /**
     * Inserting an existing id replaces the stored point, and the returned Long is its row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartComboLinePoint: ChartComboLinePointEntity): Long

    @Query("SELECT * FROM chart_combo_line_points Order By ID DESC")
    fun getAll(): Flow<List<ChartComboLinePointEntity>>

    @Query("SELECT * FROM chart_combo_line_points WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboLinePointEntity>

    /**
     * Emits every point of one line and runs the query again whenever the table changes.
     */
    @Query("SELECT * FROM chart_combo_line_points WHERE chartComboLineId = :id")
    fun getByChartComboLineId(id: Long): Flow<List<ChartComboLinePointEntity>>

    /**
     * Deletes the points of all lines at once, and it blocks, so call it off the main thread.
     */
    @Query("DELETE FROM chart_combo_line_points")
    fun clearAll()
}
