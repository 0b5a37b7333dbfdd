package br.com.rz2.checklistfacil.tasks.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import kotlinx.coroutines.flow.Flow

/**
 * Soft-deleted rows stay in tt_tasks, so reads filter on deleted = 0 and the sync query keeps
 * them.
 */
@Dao
interface TaskDao {

    /**
     * Create task
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun create(taskEntity: TaskEntity): Long

    /**
     * List tasks by checklistResponseId and itemId
     */
    @Transaction
    @Query("""
        SELECT * FROM tt_tasks 
        WHERE checklistResponseId = :checklistResponseId 
        AND itemId = :itemId
        AND deleted = 0
    """)
    /**
     * Runs inside a transaction so the related files and responsible entries are loaded
     * consistently with the task rows. The flow re-emits on table changes.
     */
    fun getTasksByChecklistResponseAndItemId(
        checklistResponseId: Long,
        itemId: Long
    ): Flow<List<TaskWithFilesAndResponsible>>

    /**
     * Get 1 task by checklistResponseId and itemId
     */
    @Transaction
    @Query("""
        SELECT * FROM tt_tasks 
        WHERE checklistResponseId = :checklistResponseId 
        AND itemId = :itemId
        AND deleted = 0
        LIMIT 1
    """)
    /**
     * Despite the name and list type, LIMIT 1 makes the list hold at most one task, and it is
     * empty when none match.
     */
    fun getTasksByCheckListResponseAndItemId(
        checklistResponseId: Long,
        itemId: Long
    ): List<TaskEntity>

    /**
     * Retrieves all tasks with their related files for a specific checklist response.
     *
     * Filters out tasks marked as deleted.
     *
     * @param checklistResponseId The ID of the checklist response.
     * @return List of [TaskWithFilesAndResponsible].
     */
    @Transaction
    @Query("""
        SELECT * FROM tt_tasks
        WHERE checklistResponseId = :checklistResponseId
        AND deleted = 0
    """)
    /**
     * Blocking call that returns a snapshot rather than a flow.
     */
    fun getTasksWithFilesAndResponsible(checklistResponseId: Long): List<TaskWithFilesAndResponsible>

    /**
     * Hard delete a task (permanently remove)
     */
    @Query("DELETE FROM tt_tasks WHERE id = :taskId")
    fun hardDelete(taskId: Long): Int

    /**
     * Soft delete a task (mark as deleted)
     */
    @Query("UPDATE tt_tasks SET deleted = 1, deletedDate = :deletedDate WHERE id = :taskId")
    fun softDelete(taskId: Long, deletedDate: Long): Int

    /**
     * Update a task
     */
    @Update
    fun update(taskEntity: TaskEntity): Int

    /**
     * Retrieves all tasks for synchronization for a given checklist response,
     * including both deleted and non-deleted tasks.
     *
     * @param checklistResponseId ID of the checklist response to fetch tasks for.
     * @return List of all [TaskEntity] for the given checklist.
     */
    @Query(
        """
        SELECT * FROM tt_tasks
        WHERE checklistResponseId = :checklistResponseId
        """
    )
    /**
     * Deleted rows are included so their removal can also be pushed. No filter on syncStatus is
     * applied here.
     */
    fun getAllForSync(checklistResponseId: Long): List<TaskEntity>

}
