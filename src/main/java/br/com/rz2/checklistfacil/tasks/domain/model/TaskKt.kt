/*
 * Converts a Task into a database entity or a UI model, filling absent values with defaults.
 */
package br.com.rz2.checklistfacil.tasks.domain.model

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskEntity
import br.com.rz2.checklistfacil.tasks.presentation.model.uiModel.TaskUiModel

import java.util.Calendar
import java.util.Date

fun Task.toEntity(): TaskEntity {
    // The entity always gets id 0L, whatever Task.id holds. A null item or area becomes 0L, and
    // the last argument is the current epoch milliseconds.
    return TaskEntity(
        0L,
        title,
        description,
        responsibleId,
        itemId ?: 0L,
        areaId ?: 0L,
        checklistResponseId,
        null,
        false,
        null,
        false,
        dueDate,
        null,
        null,
        Date().time
    )
}

fun Task.toUiModel(): TaskUiModel {
    // A null id becomes 0L.
    val id: Long = id ?: 0L
    val title: String = title
    val description: String = description
    val dueDate: Calendar = Calendar.getInstance().apply {
        // A null due date falls back to the current time, so the UI always gets a Calendar.
        val dueDate = dueDate ?: Date().time
        time = Date(dueDate)
    }
    val responsibleId: Long? = responsibleId
    return TaskUiModel(
        title,
        description,
        dueDate,
        responsibleId = responsibleId,
        id = id,
    )
}
