/*
 * Room row for session_access_block, linked to a session by session_id; start and end are stored
 * as plain text, and weekday is a nullable integer.
 */
package br.com.rz2.checklistfacil.data_local.db.session

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "session_access_block")
data class SessionAccessBlockEntity (
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "session_id")
    val sessionId: Long,

    val blocked: Boolean?,
    val start: String?,
    val end: String?,
    val weekday: Int?
)
