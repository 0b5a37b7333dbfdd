/*
 * Records a recovery event's type, status and timestamps. An id of 0 is the default.
 */
package app.cache.recovery

import java.util.Date

data class RecoveryEvent(
    val id: Int = 0,
    val eventType: String,
    val status: Boolean,
    val createdAt: Date,
    val updatedAt: Date?,
    val realtimeDatabaseId: String? = null
)
