/*
 * Represents the task list as exactly one of three cases: empty, loading, or holding task UI
 * models.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.list.state

import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel

sealed class TaskListState {
    object EmptyTask : TaskListState()
    object Loading : TaskListState()
    data class ShowList(val taskList: List<TaskUiModel>) : TaskListState()
}
