/*
 * Reads and writes top-level bar-chart rows: all rows as a live Flow, a one-off lookup by id,
 * insert-or-replace, and a full wipe.
 */
package br.com.rz2.checklistfacil.data_local.db.dashboards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChartBarDao {

    @Query("SELECT * FROM chart_bar")
    fun getAll(): Flow<List<ChartBarEntity>>

    /**
     * Not a Flow, so this runs on the caller's thread and returns null when no row has this id.
     */
    @Query("SELECT * FROM chart_bar WHERE id = :id")
    fun getById(id: Long): ChartBarEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chartBar: ChartBarEntity): Long

    @Query("DELETE FROM chart_bar")
    fun clearAll()
}
