/*
 * Room DAO for responsible. It reads all rows and inserts with IGNORE, giving -1 for a conflicting
 * row.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.Responsible

@Dao
interface ResponsibleDao {

    @Query("SELECT * FROM responsible")
    fun getAll(): List<Responsible>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: Responsible): Long

}
