/*
 * Room DAO for unit_type. It reads all rows and inserts with IGNORE, yielding -1 for a conflicting
 * row.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.UnitType

@Dao
interface UnitTypeDao {

    @Query("SELECT * FROM unit_type")
    fun getAll(): List<UnitType>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: UnitType): Long

}
