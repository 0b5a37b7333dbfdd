/*
 * Room access to the active_session table: inserts replace any row with the same id, and each read
 * is a Flow that re-emits when the table changes.
 */
package br.com.rz2.checklistfacil.data_local.db.session

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ActiveSessionDao {
    @Query("SELECT * FROM [active_session]")
    fun getAll(): Flow<List<ActiveSessionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(activeSessionEntity: ActiveSessionEntity)

    @Query("SELECT * FROM [active_session] WHERE [active_session].[id] = :id")
    fun getById(id: Long): Flow<ActiveSessionEntity>

    @Query("SELECT * FROM [active_session] WHERE [active_session].[session_id] = :sessionId")
    fun getBySessionId(sessionId: Long): Flow<ActiveSessionEntity>

    /**
     * Returns a single Long, so if several rows have is_logged = 1, only one of their session_id
     * values is emitted.
     */
    @Query("SELECT [active_session].[session_id] FROM [active_session] WHERE [active_session].[is_logged] = 1")
    fun getLoggedSessionId(): Flow<Long>
}
