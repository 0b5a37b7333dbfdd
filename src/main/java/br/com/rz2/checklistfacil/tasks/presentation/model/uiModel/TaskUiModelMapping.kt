/*
 * Maps a TaskUiModel to a domain Task; Java sees the function on the class TaskUiModelKt.
 */
@file:JvmName("TaskUiModelKt")

package br.com.rz2.checklistfacil.tasks.presentation.model.uiModel

import br.com.rz2.checklistfacil.tasks.domain.model.Task

fun TaskUiModel.toDomain() = Task(
    id = this.id,
    title = this.title,
    description = this.description,
    dueDate = this.dueDate?.timeInMillis,
    responsibleId = this.responsibleId,
    itemId = this.itemId,
    areaId = null,
    checklistResponseId = this.checklistResponseId
)
