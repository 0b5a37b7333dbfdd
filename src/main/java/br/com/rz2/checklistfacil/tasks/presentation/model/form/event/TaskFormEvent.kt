/*
 * Lists the inputs the task form reacts to: starting a new or existing task, field edits, save,
 * back, delete and its confirmation, attachment options, and refreshing the attachment count.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.form.event

import java.util.Calendar

sealed interface TaskFormEvent {

    data class OnEditTask(val taskId: Long, val itemId: Long, val checklistResponseId: Long) : TaskFormEvent
    object NewTask : TaskFormEvent

    data class OnTitleChanged(val title: String) : TaskFormEvent
    data class OnDescriptionChanged(val description: String) : TaskFormEvent
    /**
     * A null calendar stands for no due date, as in the UI model's nullable dueDate.
     */
    data class OnDateChanged(val calendar: Calendar?) : TaskFormEvent
    data class OnResponsibleChanged(val id: Long?, val name: String) : TaskFormEvent

    data class OnSaveClicked(val itemId: Long, val checklistResponseId: Long) : TaskFormEvent

    object OnBackClicked : TaskFormEvent
    object OnDeleteClicked : TaskFormEvent

    object OnAttachmentClicked : TaskFormEvent
    object OnCameraOptionClicked : TaskFormEvent
    object OnFileOptionClicked : TaskFormEvent
    object OnResponsibleClicked : TaskFormEvent

    object OnDeleteConfirmClicked : TaskFormEvent

    object UpdateAttachmentCount : TaskFormEvent
}
