/*
 * Declares local task storage. Creation, soft deletion, hard deletion and update report their
 * results through Flows, listTasks streams tasks with their files and responsible, and
 * listTaskForSync and hasTask answer synchronously.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import kotlinx.coroutines.flow.Flow

interface TaskDataSource {

    suspend fun createTask(taskEntity: TaskEntity): Flow<Long>

    suspend fun softDeleteTask(taskId: Long, deletedDate: Long): Flow<Boolean>

    fun hardDeleteTask(taskId: Long): Flow<Boolean>

    suspend fun updateTask(taskEntity: TaskEntity): Flow<Boolean>

    fun listTasks(checklistResponseId: Long, itemId: Long): Flow<List<TaskWithFilesAndResponsible>>

    fun listTaskForSync(checklistResponseId: Long): List<TaskWithFilesAndResponsible>

    fun hasTask(checklistResponseId: Long, itemId: Long): Boolean
}
