/*
 * Room DAO over chart_donut. It reads every row, finds one row by remote_id (null if absent), and
 * inserts with IGNORE, so a conflicting row is skipped and insert returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartDonut

@Dao
interface ChartDonutDao {

    @Query("SELECT * FROM chart_donut")
    fun getAll(): List<ChartDonut>

    @Query("SELECT * FROM chart_donut WHERE remote_id = :id")
    fun getById(id: Int): ChartDonut?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChartDonut): Long

}
