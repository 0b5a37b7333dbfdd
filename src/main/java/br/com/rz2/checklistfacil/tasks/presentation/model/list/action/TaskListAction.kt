/*
 * Closed set of list actions: CreateNew and Back are data-free singletons, while EditTask carries
 * a task.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.list.action

import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel

sealed interface TaskListAction {
    object CreateNew: TaskListAction
    object Back: TaskListAction
    data class EditTask(val task: TaskUiModel): TaskListAction
}
