/*
 * Room access to the session table keyed by _id: inserts replace the row with that id, and reads
 * are Flows that re-emit when the table changes.
 */
package br.com.rz2.checklistfacil.data_local.db.session

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SessionModuleDao {
    @Query("SELECT * FROM session")
    fun getAll(): Flow<List<SessionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(session: SessionEntity)

    @Query("SELECT * FROM session WHERE session._id = :id")
    fun getById(id: Long): Flow<SessionEntity>

    @Query("SELECT session.token FROM session WHERE session._id = :id")
    fun getTokenById(id: Long): Flow<String>

    /**
     * Blocking twin of getTokenById; by default Room rejects queries like this on the main thread.
     */
    @Query("SELECT session.token FROM session WHERE session._id = :id")
    fun getTokenByIdSync(id: Long): String
}
