/*
 * Implements TaskDataSource over TaskDao: each write's DAO result is wrapped in a single-value
 * Flow, and read queries are passed straight through.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.local

import br.com.rz2.checklistfacil.tasks.data.datasource.local.dao.TaskDao
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskWithFilesAndResponsible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TaskDataSourceImpl(
    private val dao: TaskDao,
) : TaskDataSource {
    /**
     * Each returned flow is cold, so the DAO call runs only when the flow is collected and runs
     * again on every new collection; collecting twice repeats the write.
     */
    override suspend fun createTask(taskEntity: TaskEntity): Flow<Long> =
        flow {
            emit(dao.create(taskEntity))
        }

    override suspend fun softDeleteTask(
        taskId: Long,
        deletedDate: Long,
    ): Flow<Boolean> =
        flow {
            // Success means the DAO reported at least one affected row; zero rows, for example
            // from an unknown taskId, emits false.
            emit(dao.softDelete(taskId, deletedDate) > 0)
        }

    override fun hardDeleteTask(taskId: Long): Flow<Boolean> =
        flow {
            emit(dao.hardDelete(taskId) > 0)
        }

    override suspend fun updateTask(taskEntity: TaskEntity): Flow<Boolean> =
        flow {
            emit(dao.update(taskEntity) > 0)
        }

    override fun listTasks(
        checklistResponseId: Long,
        itemId: Long,
    ): Flow<List<TaskWithFilesAndResponsible>> = dao.getTasksByChecklistResponseAndItemId(checklistResponseId, itemId)

    override fun listTaskForSync(checklistResponseId: Long): List<TaskWithFilesAndResponsible> =
        dao.getTasksWithFilesAndResponsible(checklistResponseId)

    /**
     * Runs a non-suspending DAO query on the calling thread and returns true when the query
     * returns any task.
     */
    override fun hasTask(
        checklistResponseId: Long,
        itemId: Long,
    ): Boolean = dao.getTasksByCheckListResponseAndItemId(checklistResponseId, itemId).isNotEmpty()
}
