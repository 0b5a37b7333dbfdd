/*
 * Stores and updates recovery events. It finds them by Int id as a nullable Flow, directly by
 * real-time-database id, or as the batch from getReadyToProcess. That batch is a nullable list, so
 * callers must handle null as well as empty.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents

import kotlinx.coroutines.flow.Flow
import app.cache.recovery.RecoveryEvent

interface LocalRecoveryEventDataSource {

    fun getById(id: Int): Flow<RecoveryEvent?>

    fun getByRealTimeDatabaseId(realTimeDatabaseId: String): RecoveryEvent?

    fun getReadyToProcess(): List<RecoveryEvent>?

    fun save(recoveryEvent: RecoveryEvent): Long

    fun update(recoveryEvent: RecoveryEvent): Long
}
