/*
 * Room DAO that only reads every chart_donut_piece row, unfiltered and unordered.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartDonutPiece

@Dao
interface ChartDonutPieceDao {

    @Query("SELECT * FROM chart_donut_piece")
    fun getAll(): List<ChartDonutPiece>

}
