/*
 * Wraps TaskFormUseCase calls for the task form, turning its flows into single values and Result
 * objects. Saving and loading read only the first emission, while deletion collects its flow to
 * completion. An id of 0 marks a task not yet stored, which decides between save and update.
 */
package br.com.rz2.checklistfacil.tasks.presentation.viewModel

import br.com.rz2.checklistfacil.tasks.domain.usecase.TaskFormUseCase
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.toDomain
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import br.com.rz2.checklistfacil.features.actions.domain.models.ResponsibleUiItem
import ui.responsible.ResponsibleUiModel

class TaskFormEventHandler(
    private val taskFormUseCase: TaskFormUseCase
) {

    fun getAttachmentCount(taskId: Long): Int =
        taskFormUseCase.listFiles(taskId).size

    suspend fun getResponsibleUsersUiModel(): Result<ResponsibleUiModel> {
        return try {
            // Only the first emitted user list is used, and every user starts unselected.
            val users = taskFormUseCase.getResponsibleUsers().first()

            Result.success(
                ResponsibleUiModel(
                    usersList = users.map { user ->
                        ResponsibleUiItem(
                            id = user.id,
                            name = user.name,
                            selected = false
                        )
                    }
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun hardDeleteTask(task: TaskUiModel): Result<Unit> = try {
        // collect() suspends until the delete flow completes, so success is reported only after it
        // finishes without throwing.
        taskFormUseCase.deleteTask(task.id).collect()
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A null task becomes a default TaskUiModel; exceptions from saving are not caught here.
     */
    suspend fun saveIfNeededAndGetId(currentTask: TaskUiModel?): Pair<TaskUiModel, Long> {
        val model = currentTask ?: TaskUiModel()

        if (model.id != 0L) {
            val id = model.id

            return model.copy(id = id) to id
        }

        // Example: a new task saved with id 12 returns the task copied with id 12, paired with 12.
        val newId = taskFormUseCase.saveTask(model.toDomain()).first()
        return model.copy(id = newId) to newId
    }

    suspend fun saveOrUpdateTask(task: TaskUiModel): Result<Unit> =
        try {
            if (task.id == 0L) {
                taskFormUseCase.saveTask(task.toDomain()).first()
            } else {
                taskFormUseCase.updateTask(task.toDomain()).first()
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
}
