package br.com.rz2.checklistfacil.repository.temp_injection

import br.com.rz2.checklistfacil.entity.RecoveryEvent
import br.com.rz2.checklistfacil.entity.RecoveryEventObject
import app.cache.recovery.RecoveryEvent as RecoveryEvent2
import app.cache.recovery.RecoveryEventObject as RecoveryEventObject2

/**
 * Maps a stored recovery event to the model the recovery use cases work on.
 */
fun RecoveryEvent.convert(): RecoveryEvent2 = RecoveryEvent2(
    id = id,
    eventType = eventType,
    status = isStatus,
    createdAt = createdAt,
    updatedAt = updatedAt,
    realtimeDatabaseId = realtimeDatabaseId,
)

fun RecoveryEvent2.convert(): RecoveryEvent =
    RecoveryEvent(id, eventType, status, createdAt, updatedAt, realtimeDatabaseId)

/**
 * Maps a stored object of a recovery event (its data as text and its status) to the model; the
 * int ids widen to Long.
 */
fun RecoveryEventObject.convert(): RecoveryEventObject2 = RecoveryEventObject2(
    id = id.toLong(),
    recoveryEventId = recoveryEventId.toLong(),
    data = dataObject,
    recoveryEventObjectStatus = recoveryEventObjectStatus,
)

fun RecoveryEventObject2.convert(): RecoveryEventObject = RecoveryEventObject(
    (id ?: 0).toInt(),
    (recoveryEventId ?: 0).toInt(),
    data,
    recoveryEventObjectStatus,
)
