/*
 * Declares local storage of task files. Saving and deletion report through Flows, while updating,
 * listing by task, recording a stored name with its syncS3 flag, and listing files for sync return
 * their results directly.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity
import kotlinx.coroutines.flow.Flow

interface TaskFileLocalDataSource {

    suspend fun saveFile(taskFileEntity: TaskFileEntity): Flow<Long>

    fun updateFile(taskFileEntity: TaskFileEntity): Boolean

    suspend fun deleteFile(taskFileId: Long, deletedDate: Long): Flow<Boolean>

    fun listTaskFilesByTaskId(taskFileId: Long): List<TaskFileEntity>

    fun updateSyncedFileFromS3Worker(taskFileId: Long, storedName: String, syncS3: Boolean): Boolean

    fun listTaskFilesForSync(): List<TaskFileEntity>
}
