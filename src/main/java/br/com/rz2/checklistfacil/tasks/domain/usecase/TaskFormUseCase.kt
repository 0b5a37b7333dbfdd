/*
 * Wraps three lazily obtained repositories to save, hard-delete and update local tasks, list a
 * task's files and fetch responsible users as domain models. Each repository is taken from its
 * Lazy only when a method runs. The save, delete and update flows are moved to the IO dispatcher
 * with flowOn, while files are read and mapped synchronously on the caller's thread.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.domain.model.Task
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.model.TaskResponsible
import br.com.rz2.checklistfacil.tasks.domain.model.toEntity
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskFileRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import br.com.rz2.checklistfacil.tasks.domain.repository.remote.TaskResponsibleRepository
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date

class TaskFormUseCase(
    private val taskRepository: Lazy<TaskLocalRepository>,
    private val fileRepository: Lazy<TaskFileRepository>,
    private val responsibleRepository: Lazy<TaskResponsibleRepository>
) {

    suspend fun saveTask(task: Task): Flow<Long> =
        taskRepository.get()
            .create(task.toEntity())
            .flowOn(Dispatchers.IO)

    suspend fun deleteTask(taskId: Long): Flow<Boolean> =
        taskRepository.get()
            .hardDelete(taskId).flowOn(Dispatchers.IO)

    /**
     * Overrides the entity's id with the task's id, using 0 when it is null, and stamps
     * updatedDate with the current epoch milliseconds.
     */
    suspend fun updateTask(task: Task): Flow<Boolean> =
        taskRepository.get()
            .update(
                task.toEntity().copy(
                    id = task.id ?: 0L,
                    updatedDate = Date().time
                )
            ).flowOn(Dispatchers.IO)

    /**
     * Has no dispatcher switch, so the caller must choose the thread; the entity's type becomes
     * fileType.
     */
    fun listFiles(taskId: Long): List<TaskFile> =
        fileRepository.get()
            .getAllFilesByTaskId(taskId)
            .map {
                TaskFile(
                    id = it.id,
                    taskId = it.taskId,
                    path = it.path,
                    fileName = it.fileName,
                    label = it.label,
                    createdDate = it.createdDate,
                    fileType = it.type
                )
            }

    /**
     * Has no flowOn, so upstream work runs in the collector's context unless the repository shifts
     * it.
     */
    suspend fun getResponsibleUsers(): Flow<List<TaskResponsible>> =
        responsibleRepository.get()
            .getResponsibleUsers()
            .map { entities ->
                entities.map { TaskResponsible(it.id, it.name, it.email) }
            }
}
