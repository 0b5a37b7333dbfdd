package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity

/**
 * File deletion is soft, so sync can still see deleted files that were never synced.
 */
@Dao
interface TaskFileDao {

    /**
     * Creates a new task file entry.
     *
     * @param taskFileEntity TaskFileEntity with all fields filled except the auto-generated ID.
     * @return The ID of the newly created task file.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun create(taskFileEntity: TaskFileEntity): Long

    /**
     * Soft deletes a task file by marking it as deleted and setting the deletion timestamp.
     *
     * @param taskFileId The ID of the task file to delete.
     * @param deletedDate Timestamp marking when the deletion occurred.
     * @return Number of affected rows (should be 1 if successful).
     */
    @Query("UPDATE tt_task_files SET deleted = 1, deletedDate = :deletedDate WHERE id = :taskFileId")
    fun delete(taskFileId: Long, deletedDate: Long): Int

    /**
     * Updates an existing task file.
     *
     * @param taskFileEntity TaskFileEntity with updated fields.
     * @return Number of affected rows (should be 1 if successful).
     */
    @Update
    fun update(taskFileEntity: TaskFileEntity): Int

    /**
     * Retrieves all files associated with a specific task ID,
     * excluding files that are marked as deleted.
     *
     * @param taskFileId The ID of the task to fetch files for.
     * @return List of TaskFileEntity that are not deleted.
     */
    @Query("SELECT * FROM tt_task_files WHERE taskId = :taskFileId AND deleted = 0")
    fun getFilesByTaskId(taskFileId: Long): List<TaskFileEntity>

    /**
     * Retrieves all task files that are pending synchronization.
     * This includes:
     * - Files flagged as not deleted and not yet synced.
     * - Files flagged as deleted but still not synced.
     *
     * @return List of TaskFileEntity pending upload or deletion sync.
     */
    @Query(
        """
        SELECT * FROM tt_task_files 
        WHERE (deleted = 0 AND (syncStatus = 0 OR syncStatus IS NULL))
        OR (deleted = 1 AND syncStatus = 0)
        """
    )
    /**
     * A null syncStatus counts as unsynced only for live files. Deleted files need syncStatus = 0
     * exactly, so a deleted row with a null syncStatus is never returned.
     */
    fun getAllForSync(): List<TaskFileEntity>

    /**
     * Updates storedName and syncS3 flag after successful sync to S3.
     *
     * @param taskFileId The ID of the file to update.
     * @param storedName The new storedName returned from the server.
     * @param syncS3 Synchronization status to update.
     * @return Number of affected rows (should be 1 if successful).
     */
    @Query(
        """
        UPDATE tt_task_files
        SET storedName = :storedName, syncS3 = :syncS3
        WHERE id = :taskFileId
        """
    )
    /**
     * The id is a task file id. A missing row yields 0.
     */
    fun updateSyncedFileFromS3Worker(
        taskFileId: Long,
        storedName: String,
        syncS3: Boolean,
    ): Int
}
