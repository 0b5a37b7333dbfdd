/*
 * Room DAO for log_event. Insert uses REPLACE, so a row with a conflicting key is deleted and the
 * new one stored.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.LogEvent

@Dao
interface LogEventDao {

    @Query("SELECT * FROM log_event")
    fun getAll(): List<LogEvent>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(log: LogEvent): Long

}
