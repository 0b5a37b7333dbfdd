/*
 * Stores the lines of each bar chart, linked to their parent by chartBarId. Callers can watch all
 * lines or one line as a Flow, load one chart's lines in a single blocking call,
 * insert-or-replace, and wipe the table.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartBarLineDao {

    @Query("SELECT * FROM chart_bar_line")
    fun getAll(): Flow<List<ChartBarLineEntity>>

    @Query("SELECT * FROM chart_bar_line WHERE id = :id")
    fun getById(id: Long): Flow<ChartBarLineEntity>

    /**
     * Blocking read of one chart's lines, meant for walking chart to line to point in one pass;
     * gives an empty list when none match.
     */
    @Query("SELECT * FROM chart_bar_line WHERE chartBarId = :id")
    fun getByChartBarId(id: Long): List<ChartBarLineEntity>

    /**
     * REPLACE drops any row with the same id before inserting, and the returned rowid is the key
     * to use as chartBarLineId for points.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartBarLine: ChartBarLineEntity): Long

    /**
     * Removes only lines; chart_bar and chart_bar_point rows stay.
     */
    @Query("DELETE FROM chart_bar_line")
    fun clearAll()
}
