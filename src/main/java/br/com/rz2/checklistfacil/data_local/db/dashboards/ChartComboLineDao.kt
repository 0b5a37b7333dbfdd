/*
 * Room access to chart_combo_lines rows, with replacing inserts, observable reads by id or by
 * parent combo, and a wipe of the whole table.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboLineDao {
    /**
     * A row whose id already exists is replaced rather than duplicated, and the returned Long is
     * the written row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartComboLine: ChartComboLineEntity): Long

    /**
     * The Flow re-emits whenever the table changes, newest ids first.
     */
    @Query("SELECT * FROM chart_combo_lines Order By ID DESC")
    fun getAll(): Flow<List<ChartComboLineEntity>>

    @Query("SELECT * FROM chart_combo_lines WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboLineEntity>

    @Query("SELECT * FROM chart_combo_lines WHERE chartComboComboId = :id")
    fun getByChartComboComboId(id: Long): Flow<ChartComboLineEntity>

    @Query("DELETE FROM chart_combo_lines")
    fun clearAll()
}
