/*
 * Room DAO for checklist_response. getAll sorts rows by checklistId ascending, leaving ties in no
 * set order, and insert skips conflicting rows, returning -1 for them.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ChecklistResponse

@Dao
interface ChecklistResponseDao {

    @Query("SELECT * FROM checklist_response ORDER BY checklistId ASC")
    fun getAll(): List<ChecklistResponse>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: ChecklistResponse): Long

}
