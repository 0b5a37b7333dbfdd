/*
 * Room access to session_access_block rows: inserts overwrite any row with the same id, and every
 * query returns a Flow that re-emits when the table changes.
 */
package br.com.rz2.checklistfacil.data_local.db.session_access_block

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import br.com.rz2.checklistfacil.data_local.db.session.SessionAccessBlockEntity

@Dao
interface SessionAccessBlockDao {
    @Query("SELECT * FROM session_access_block")
    fun getAll(): Flow<List<SessionAccessBlockEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessionAccessBlockEntity: SessionAccessBlockEntity)

    @Query("SELECT * FROM session_access_block WHERE session_access_block.id = :id")
    fun getById(id: Long): Flow<SessionAccessBlockEntity>

    /**
     * Declared to yield one entity, so when a session has several block rows, only one of them is
     * emitted.
     */
    @Query("SELECT * FROM session_access_block WHERE session_access_block.session_id = :sessionId")
    fun getBySessionId(sessionId: Long): Flow<SessionAccessBlockEntity>
}
