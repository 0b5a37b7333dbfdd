/*
 * Room access to the jobs table of an offline queue. Each SQL query here filters by queue and
 * userId, while updateJob matches only the entity's primary key.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import db.Job

/**
 * Jobs of the offline queue; implemented by jobs.JobDao2.
 */
@Dao
interface JobDao {
    @Query("SELECT * FROM jobs WHERE queue = :queue AND identifier = :identifier AND userId = :userId")
    fun findJob(queue: String, identifier: String, userId: String): Job?

    @Update
    fun updateJob(jobEntity: Job): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertJob(jobEntity: Job): Long

    /**
     * Picks the oldest job by createdAt among those with an empty identifier. Returns null when
     * the queue holds none for that user.
     */
    @Query("SELECT * FROM jobs WHERE queue = :queueName AND identifier = '' AND userId = :userId ORDER BY createdAt ASC LIMIT 1")
    fun findNextJob(queueName: String, userId: String): Job?

    @Query("SELECT NOT EXISTS( SELECT * FROM jobs WHERE queue = :queueName AND (identifier = '' OR identifier = :excludedJobId) AND userId = :userId )")
    fun isQueueEmpty(queueName: String, excludedJobId: String, userId: String): Boolean

    /**
     * Returns the number of rows removed, which is 0 when that id is not in the queue for that
     * user.
     */
    @Query("DELETE FROM jobs WHERE id = :id AND queue = :queue AND userId = :userId")
    fun deleteJob(id: String, queue: String, userId: String): Int
}
