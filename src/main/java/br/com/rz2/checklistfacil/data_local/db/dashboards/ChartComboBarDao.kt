/*
 * Stores the bars of combo charts, each linked through chartComboComboId to a chart_combo_combo
 * row. Every read here is a Flow that emits again when the table changes. Insert uses REPLACE, and
 * clearAll empties the table.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboBarDao {

    @Query("SELECT * FROM chart_combo_bar")
    fun getAll(): Flow<List<ChartComboBarEntity>>

    @Query("SELECT * FROM chart_combo_bar WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboBarEntity>

    /**
     * Emits the bar whose chartComboComboId equals id, and emits again on every table change.
     */
    @Query("SELECT * FROM chart_combo_bar WHERE chartComboComboId = :id")
    fun getByChartComboComboId(id: Long): Flow<ChartComboBarEntity>

    /**
     * Returns the rowid, which child points store as chartComboBarId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartComboBar: ChartComboBarEntity): Long

    @Query("DELETE FROM chart_combo_bar")
    fun clearAll()
}
