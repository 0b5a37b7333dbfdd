/*
 * Room DAO that reads all chart_combo_bar_point rows at once, with no filter or ORDER BY.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartComboBarPoint

@Dao
interface ChartComboBarPointDao {

    @Query("SELECT * FROM chart_combo_bar_point")
    fun getAll(): List<ChartComboBarPoint>

}
