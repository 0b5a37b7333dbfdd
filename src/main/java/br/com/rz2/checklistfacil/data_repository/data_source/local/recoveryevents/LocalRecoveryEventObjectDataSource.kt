/*
 * Stores and updates recovery event objects and finds them by id or by parent recovery event id.
 * That parent lookup can be filtered to waiting ones. Both list lookups are nullable, so callers
 * must handle null as well as an empty list.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents

import app.cache.recovery.RecoveryEventObject
import app.cache.recovery.RecoveryObject

interface LocalRecoveryEventObjectDataSource {

    fun getById(id: Long): RecoveryEventObject?

    fun getByRecoveryEventId(recoveryEventId: Long): List<RecoveryEventObject>?

    fun getByRecoveryEventIdAndWaiting(recoveryEventId: Long): List<RecoveryEventObject>?

    fun save(recoveryEventObject: RecoveryEventObject): Long

    /**
     * Overload of save that takes a RecoveryObject; Kotlin picks between the two overloads by the
     * argument's static type.
     */
    fun save(recoveryObject: RecoveryObject): Long

    fun update(recoveryObject: RecoveryEventObject): Long
}
