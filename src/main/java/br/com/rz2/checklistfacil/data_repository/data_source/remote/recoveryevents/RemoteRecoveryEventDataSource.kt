/*
 * Handles recovery data remotely through Flows: checks for events, lists RecoveryFiles for a user
 * id, and uploads a File under user, evaluation and file names.
 */
package br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents

import kotlinx.coroutines.flow.Flow
import app.cache.recovery.RecoveryFiles
import java.io.File

interface RemoteRecoveryEventDataSource {
    fun checkEvents(): Flow<Boolean>
    fun checkRecoveryFiles(userId: String): Flow<List<RecoveryFiles>>
    fun pushFileToStorage(userId: String, evaluationId: String, fileName: String, file: File): Flow<Boolean>
}
