/*
 * Room DAO over chart_gauge. It reads all rows, looks one up by remote_id (null when none
 * matches), and inserts with IGNORE, returning -1 instead of overwriting on conflict.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartGauge

@Dao
interface ChartGaugeDao {

    @Query("SELECT * FROM chart_gauge")
    fun getAll(): List<ChartGauge>

    @Query("SELECT * FROM chart_gauge WHERE remote_id = :id")
    fun getById(id: Int): ChartGauge?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChartGauge): Long

}
