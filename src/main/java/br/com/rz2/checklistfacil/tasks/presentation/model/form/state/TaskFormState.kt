/*
 * Bundles the task form's data into one immutable value; every field has a default, so
 * TaskFormState() alone is a valid starting state.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.form.state

import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.DetailsUiModel
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import ui.responsible.ResponsibleUiModel

data class TaskFormState(
    val task: TaskUiModel = TaskUiModel(),
    val responsibleUsers: ResponsibleUiModel = ResponsibleUiModel(),
    val validateFields: Boolean = false,
    val detailsUiModel: DetailsUiModel = DetailsUiModel(),
)
