/*
 * Room DAO that only loads all recovery_event_object rows, unfiltered and unordered.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.RecoveryEventObject

@Dao
interface RecoveryEventObjectDao {

    @Query("SELECT * FROM recovery_event_object")
    fun getAll(): List<RecoveryEventObject>

}
