/*
 * Room access to chart_donut_pieces, where slices are written one by one and observed as Flows,
 * either all of them or grouped by parent donut.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartDonutPieceDao {

    /**
     * An existing id is overwritten, and the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartDonutPiece: ChartDonutPieceEntity): Long

    @Query("SELECT * FROM chart_donut_pieces Order By ID DESC")
    fun getAll(): Flow<List<ChartDonutPieceEntity>>

    @Query("SELECT * FROM chart_donut_pieces WHERE id = :id")
    fun getById(id: Long): Flow<ChartDonutPieceEntity>

    /**
     * Emits the full slice list of one donut and emits again whenever any piece row changes.
     */
    @Query("SELECT * FROM chart_donut_pieces WHERE chartDonutId = :id")
    fun getByChartDonutId(id: Long): Flow<List<ChartDonutPieceEntity>>

    /**
     * Clears the pieces of every donut.
     */
    @Query("DELETE FROM chart_donut_pieces")
    fun clearAll()
}
