/*
 * Middle layer of the combo-chart tree: rows link to chart_combo by chartComboId and are parents
 * of chart_combo_bar rows. Offers Flow reads of all rows, one row by id, or the row for a combo.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartComboComboDao {

    @Query("SELECT * FROM chart_combo_combo")
    fun getAll(): Flow<List<ChartComboComboEntity>>

    @Query("SELECT * FROM chart_combo_combo WHERE id = :id")
    fun getById(id: Long): Flow<ChartComboComboEntity>

    /**
     * Looks up by parent combo id rather than by primary key; the Flow re-emits when
     * chart_combo_combo changes.
     */
    @Query("SELECT * FROM chart_combo_combo WHERE chartComboId = :id")
    fun getByChartComboId(id: Long): Flow<ChartComboComboEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartComboCombo: ChartComboComboEntity): Long

    /**
     * Clears this layer only; bars referencing these ids keep their stored chartComboComboId.
     */
    @Query("DELETE FROM chart_combo_combo")
    fun clearAll()
}
