/*
 * Saves recovery file records and looks one up by real-time-database id, with a nullable result.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.local.recoveryevents

import app.cache.recovery.RecoveryFiles

interface LocalRecoveryFilesDataSource {

    fun getByRealTimeDatabaseId(realTimeDatabaseId: String): RecoveryFiles?

    fun save(recoveryFiles: RecoveryFiles): Long
}
