/*
 * Room DAO that only reads every recovery_event row, with no filter or order.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.RecoveryEvent

@Dao
interface RecoveryEventDao {

    @Query("SELECT * FROM recovery_event")
    fun getAll(): List<RecoveryEvent>

}
