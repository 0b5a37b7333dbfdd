/*
 * Converts a task with its files and responsible person into the UI model, using 0 for a missing
 * id or item id and an empty string for a missing responsible name.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model

import br.com.rz2.checklistfacil.tasks.domain.model.TaskWithFileAndResponsible
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel
import java.util.Calendar

internal fun TaskWithFileAndResponsible.toUiModel() = TaskUiModel(
    id = task.id ?: 0L,
    title = task.title,
    description = task.description,
    dueDate = task.dueDate?.let {
        // Turns the stored milliseconds into a Calendar; a null due date stays null.
        Calendar.getInstance().apply { timeInMillis = it }
    },
    responsibleName = responsible?.name ?: "",
    responsibleId = task.responsibleId,
    totalAttachments = taskFiles.size,
    itemId = task.itemId ?: 0L,
    checklistResponseId = task.checklistResponseId,
)
