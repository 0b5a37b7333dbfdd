/*
 * Stores the named values plotted on each bar-chart line, tied to a line by chartBarLineId. Reads
 * are a live Flow of all points, a Flow of one point, or a blocking list of one line's points,
 * plus insert-or-replace and a full wipe.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartBarPointDao {

    @Query("SELECT * FROM chart_bar_point")
    fun getAll(): Flow<List<ChartBarPointEntity>>

    @Query("SELECT * FROM chart_bar_point WHERE id = :id")
    fun getById(id: Long): Flow<ChartBarPointEntity>

    /**
     * Blocking query; returns an empty list for a line with no points.
     */
    @Query("SELECT * FROM chart_bar_point WHERE chartBarLineId = :id")
    fun getByChartBarLineId(id: Long): List<ChartBarPointEntity>


    /**
     * Replaces a row with the same id and returns the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartBarPoint: ChartBarPointEntity): Long

    /**
     * Clears points only; parent lines and charts are untouched.
     */
    @Query("DELETE FROM chart_bar_point")
    fun clearAll()
}
