/*
 * Room DAO over chart_number. It reads all rows, fetches one by remote_id (null if absent), and
 * inserts with IGNORE, so a conflicting row stays as stored and insert returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChartNumber

@Dao
interface ChartNumberDao {

    @Query("SELECT * FROM chart_number")
    fun getAll(): List<ChartNumber>

    @Query("SELECT * FROM chart_number WHERE remote_id = :id")
    fun getById(id: Int): ChartNumber?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChartNumber): Long

}
