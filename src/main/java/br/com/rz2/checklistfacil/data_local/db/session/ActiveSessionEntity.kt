/*
 * Room row for active_session, keyed by an id the caller supplies; is_logged is the flag that
 * ActiveSessionDao's logged-session query filters on.
 */
package br.com.rz2.checklistfacil.data_local.db.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "active_session")
data class ActiveSessionEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,

    @ColumnInfo(name = "session_id")
    val sessionId: Long,

    val email: String?,
    val loginDate: Date?,
    val logoutDate: Date?,

    @ColumnInfo(name = "is_logged")
    val isLogged: Boolean?
)
