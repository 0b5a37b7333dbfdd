/*
 * Room DAO that only reads all sync_event rows, with no filter.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.SyncEvent

@Dao
interface SyncEventDao {

    @Query("SELECT * FROM sync_event")
    fun getAll(): List<SyncEvent>

}
