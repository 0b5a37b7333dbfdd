/*
 * Room DAO for unit_field. It reads all rows and inserts with IGNORE, returning -1 when a row
 * conflicts.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.UnitField

@Dao
interface UnitFieldDao {

    @Query("SELECT * FROM unit_field")
    fun getAll(): List<UnitField>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: UnitField): Long

}
