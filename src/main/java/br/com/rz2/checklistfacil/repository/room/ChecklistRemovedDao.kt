/*
 * Room DAO for checklist_removed. It reads all rows and inserts with IGNORE, so a row that
 * conflicts is left as stored and insert returns -1.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChecklistRemoved

@Dao
interface ChecklistRemovedDao {

    @Query("SELECT * FROM checklist_removed")
    fun getAll(): List<ChecklistRemoved>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChecklistRemoved): Long

}
