package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.ActionEntity
import actions.ActionEntity as ActionEntity2

/**
 * Maps a stored action to the model the action use cases work on; the int ids widen to Long.
 */
fun ActionEntity.convert(): ActionEntity2 = ActionEntity2(
    title = title,
    description = description,
    priority = priority,
    responsibleId = responsibleId?.toLong(),
    step = step,
    itemId = itemId.toLong(),
    areaId = areaId.toLong(),
    checklistResponseId = checklistResponseId.toLong(),
    dueDate = dueDate,
    createdDate = createdDate,
    syncStatus = syncStatus,
    syncedDate = syncedDate,
    deletedDate = deletedDate,
    deleted = deleted,
    uuid = uuid,
    id = id.toLong(),
)

/**
 * Maps the model back to the stored row; unset ids are stored as 0.
 */
fun ActionEntity2.convert(): ActionEntity = ActionEntity(
    id.toInt(), title, description, priority, step, (itemId ?: 0).toInt(), (checklistResponseId ?: 0).toInt(),
    (areaId ?: 0).toInt(), responsibleId?.toInt(), dueDate, syncedDate, createdDate, syncStatus, deleted, deletedDate,
).also { it.uuid = uuid }
