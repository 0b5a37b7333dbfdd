/*
 * Room DAO for checklist_values. getAll returns rows sorted by id ascending, and insert uses
 * IGNORE, so a conflicting row is not stored and -1 comes back.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChecklistValues

@Dao
interface ChecklistValuesDao {

    @Query("SELECT * FROM checklist_values ORDER BY id ASC")
    fun getAll(): List<ChecklistValues>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChecklistValues): Long

}
