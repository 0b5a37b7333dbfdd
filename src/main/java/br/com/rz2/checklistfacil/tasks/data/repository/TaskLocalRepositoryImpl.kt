/*
 * Implements TaskLocalRepository by passing each call unchanged to TaskDataSource. Tasks are
 * looked up by a checklist response id together with an item id. Sync reads take only the response
 * id. Create, update and delete are suspend functions that return the data source's Flow, while
 * the sync list and hasTask return plain values.
 */
package br.com.rz2.checklistfacil.tasks.data.repository

import br.com.rz2.checklistfacil.tasks.data.datasource.local.TaskDataSource
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import kotlinx.coroutines.flow.Flow

class TaskLocalRepositoryImpl(
    private val dataSource: TaskDataSource
) : TaskLocalRepository {

    override suspend fun create(taskEntity: TaskEntity): Flow<Long> =
        dataSource.createTask(taskEntity)

    /**
     * Emits tasks bundled with their files and responsible user, for one item within one checklist
     * response.
     */
    override suspend fun list(
        checklistResponseId: Long,
        itemId: Long,
    ): Flow<List<TaskWithFilesAndResponsible>> {
        return dataSource.listTasks(checklistResponseId, itemId)
    }

    /**
     * Non-suspending, and it covers all items of the response, not a single item.
     */
    override fun getTasksForSyncWithFiles(checklistResponseId: Long): List<TaskWithFilesAndResponsible> {
        return dataSource.listTaskForSync(checklistResponseId)
    }

    override fun hasTask(checklistResponseId: Long, itemId: Long): Boolean {
        return dataSource.hasTask(checklistResponseId, itemId)
    }

    override suspend fun update(taskEntity: TaskEntity): Flow<Boolean> =
        dataSource.updateTask(taskEntity)

    /**
     * Hard delete takes only the id. Soft delete below also passes a deletion date to the data
     * source.
     */
    override suspend fun hardDelete(taskId: Long): Flow<Boolean> =
        dataSource.hardDeleteTask(taskId)

    override suspend fun softDelete(taskId: Long, deletedDate: Long): Flow<Boolean> =
        dataSource.softDeleteTask(taskId, deletedDate)
}
