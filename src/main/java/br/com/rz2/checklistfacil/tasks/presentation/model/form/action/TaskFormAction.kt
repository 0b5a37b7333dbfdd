/*
 * Lists the one-off actions the task form can emit: navigation targets that carry the task id,
 * which asBundle turns into extras, and dialog, snackbar and exit signals with no data.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.form.action

sealed interface TaskFormAction {
    data class NavigateToCamera(override val taskId: Long) : TaskFormAction, WithTaskId
    data class NavigateToAudio(override val taskId: Long) : TaskFormAction, WithTaskId
    data class NavigateToFileList(override val taskId: Long) : TaskFormAction, WithTaskId
    data class NavigateToFiles(override val taskId: Long) : TaskFormAction, WithTaskId
    object ShowExitDialog : TaskFormAction
    object ShowDeleteDialog : TaskFormAction
    object ShowSnackbar : TaskFormAction
    object ExitScreen : TaskFormAction
    object CloseAfterSave : TaskFormAction
}
