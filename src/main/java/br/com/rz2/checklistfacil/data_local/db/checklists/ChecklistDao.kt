/*
 * Streams every row of the checklist table as a Room Flow, which emits again whenever the table
 * changes.
 */
package br.com.rz2.checklistfacil.data_local.db.checklists

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ChecklistDao {

    @Query("SELECT * FROM checklist")
    fun getAll(): Flow<List<ChecklistEntity>>
}
