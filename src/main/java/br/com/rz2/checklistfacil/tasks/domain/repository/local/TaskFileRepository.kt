/*
 * Contract for local task file records: saving and deletion suspend and return flows, while
 * lookups and both update forms run synchronously and report success as a Boolean.
 */
package br.com.rz2.checklistfacil.tasks.domain.repository.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import kotlinx.coroutines.flow.Flow

interface TaskFileRepository {
    suspend fun saveFile(taskFile: TaskFileEntity): Flow<Long>
    fun getAllFilesByTaskId(taskId: Long): List<TaskFileEntity>
    fun getAllFilesToSync(): List<TaskFileEntity>
    fun updateFile(taskFile: TaskFileEntity): Boolean
    /**
     * This overload targets a record by id with a stored name and S3 sync flag instead of a whole
     * entity.
     */
    fun updateFile(taskFileId: Long, storedName: String, syncS3: Boolean): Boolean
    suspend fun deleteFile(taskFileId: Long, deletedDate: Long): Flow<Boolean>
}
