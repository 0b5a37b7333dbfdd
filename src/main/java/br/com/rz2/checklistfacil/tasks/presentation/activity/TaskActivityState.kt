/*
 * Models the task screen's states: a list, loading, or a form that holds an optional task.
 */
package br.com.rz2.checklistfacil.tasks.presentation.activity

import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel

sealed class TaskActivityState {
    object List : TaskActivityState()
    data class Form(
        val task: TaskUiModel? = null
    ) : TaskActivityState()

    object Loading : TaskActivityState()
}
