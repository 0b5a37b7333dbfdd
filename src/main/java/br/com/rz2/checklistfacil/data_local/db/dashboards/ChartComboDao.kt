/*
 * Root of the combo-chart tree, with Flow reads of all rows or one row by id, insert-or-replace,
 * and a full wipe.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboDao {

    @Query("SELECT * FROM chart_combo")
    fun getAll(): Flow<List<ChartComboEntity>>

    @Query("SELECT * FROM chart_combo WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboEntity>

    /**
     * The returned rowid is the value that children store in chartComboId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartCombo: ChartComboEntity): Long

    @Query("DELETE FROM chart_combo")
    fun clearAll()
}
