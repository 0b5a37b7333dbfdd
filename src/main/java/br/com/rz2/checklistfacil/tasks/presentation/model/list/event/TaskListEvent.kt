/*
 * Closed set of task list events, so a when over them can be exhaustive; object cases carry no
 * data.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.list.event

import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel

sealed interface TaskListEvent {
    data class EditTask(val task: TaskUiModel): TaskListEvent
    object CreateNew: TaskListEvent
    object Back: TaskListEvent
    data class SoftDelete(val taskId: Long): TaskListEvent
    /**
     * Needs both ids together; neither has a default.
     */
    data class ListTask(
        val checklistResponseId: Long,
        val itemId: Long,
    ): TaskListEvent
}
