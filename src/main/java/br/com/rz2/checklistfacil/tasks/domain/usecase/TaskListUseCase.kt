/*
 * Reads the tasks stored for one checklist response item and converts them into domain models, and
 * soft-deletes a task by id. listTasks passes both ids from Params to the repository's list flow
 * and rebuilds every emitted list, copying each entity's task, optional responsible and files into
 * Task, TaskResponsible and TaskFile. softDeleteTask takes the current time and returns the
 * repository's Boolean flow on the IO dispatcher.
 */
package br.com.rz2.checklistfacil.tasks.domain.usecase

import br.com.rz2.checklistfacil.tasks.domain.model.Task
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile
import br.com.rz2.checklistfacil.tasks.domain.model.TaskResponsible
import br.com.rz2.checklistfacil.tasks.domain.model.TaskWithFileAndResponsible
import br.com.rz2.checklistfacil.tasks.domain.repository.local.TaskLocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date

class TaskListUseCase(
    private val taskRepository: TaskLocalRepository
) {
    /**
     * Both ids are passed unchanged, in this order, to the repository list query.
     */
    data class Params(
        val checklistResponseId: Long,
        val itemId: Long
    )

    suspend fun listTasks(params: Params): Flow<List<TaskWithFileAndResponsible>> {
        return taskRepository.list(params.checklistResponseId, params.itemId)
            .map {
                // Some names change in mapping: deadline becomes dueDate, categoryId becomes
                // areaId and file type becomes fileType; a null responsible stays null, and no
                // files gives an empty taskFiles list.
                it.map { taskWithFileAndResponsibleEntity ->
                    TaskWithFileAndResponsible(
                        task = Task(
                            id = taskWithFileAndResponsibleEntity.task.id,
                            title = taskWithFileAndResponsibleEntity.task.title,
                            description = taskWithFileAndResponsibleEntity.task.description,
                            dueDate = taskWithFileAndResponsibleEntity.task.deadline,
                            responsibleId = taskWithFileAndResponsibleEntity.task.responsibleId,
                            itemId = taskWithFileAndResponsibleEntity.task.itemId,
                            areaId = taskWithFileAndResponsibleEntity.task.categoryId,
                            checklistResponseId = taskWithFileAndResponsibleEntity.task.checklistResponseId
                        ),
                        responsible = taskWithFileAndResponsibleEntity.responsible?.let { responsible ->
                            TaskResponsible(
                                id = responsible.id,
                                name = responsible.name,
                                email = responsible.email
                            )
                        },
                        taskFiles = taskWithFileAndResponsibleEntity.files.map { file ->
                            TaskFile(
                                id = file.id,
                                taskId = file.taskId,
                                path = file.path,
                                fileName = file.fileName,
                                label = file.label,
                                createdDate = file.createdDate,
                                fileType = file.type
                            )
                        }
                    )
                }
            }
    }

    suspend fun softDeleteTask(taskId: Long): Flow<Boolean> {
        // Milliseconds since the epoch, taken when this function is called rather than when the
        // flow is collected.
        val now = Date().time
        // flowOn moves only the upstream repository flow onto Dispatchers.IO; collectors keep
        // their own context.
        return taskRepository.softDelete(taskId, now).flowOn(Dispatchers.IO)
    }
}
