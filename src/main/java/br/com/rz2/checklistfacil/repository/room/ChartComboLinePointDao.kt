/*
 * Room DAO that loads every chart_combo_line_point row in one call, unfiltered and unordered.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartComboLinePoint

@Dao
interface ChartComboLinePointDao {

    @Query("SELECT * FROM chart_combo_line_point")
    fun getAll(): List<ChartComboLinePoint>

}
