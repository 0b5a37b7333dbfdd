package db

import androidx.room.Entity
import androidx.room.Index

/**
 * One queued job of a user: its serialized QueueJob in [data], the queue it waits in and the
 * worker [identifier] that claimed it (empty while unclaimed).
 */
@Entity(
    tableName = "jobs",
    primaryKeys = ["id", "queue", "userId"],
    indices = [
        Index(value = ["queue", "identifier", "userId"]),
        Index(value = ["queue", "createdAt", "userId"]),
    ]
)
data class Job(
    val id: String,
    val userId: String,
    val queue: String,
    val identifier: String,
    val data: String,
    val createdAt: Long,
)
