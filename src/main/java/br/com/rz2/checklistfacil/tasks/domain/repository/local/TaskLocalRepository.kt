/*
 * Contract for local task persistence, keyed by checklist response and item: writes and listing
 * suspend and return flows, while the sync query and existence check run synchronously.
 */
package br.com.rz2.checklistfacil.tasks.domain.repository.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import kotlinx.coroutines.flow.Flow

interface TaskLocalRepository {

    suspend fun create(taskEntity: TaskEntity): Flow<Long>
    suspend fun update(taskEntity: TaskEntity): Flow<Boolean>
    /**
     * Takes a deletion time, unlike hardDelete, which takes only the task id.
     */
    suspend fun softDelete(taskId: Long, deletedDate: Long): Flow<Boolean>
    suspend fun hardDelete(taskId: Long): Flow<Boolean>
    suspend fun list(checklistResponseId: Long, itemId: Long): Flow<List<TaskWithFilesAndResponsible>>
    fun getTasksForSyncWithFiles(checklistResponseId: Long): List<TaskWithFilesAndResponsible>
    fun hasTask(checklistResponseId: Long, itemId: Long): Boolean
}
