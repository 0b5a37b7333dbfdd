/*
 * Contract for observing recovery-file events for one user id as a Flow emitting lists of
 * RecoveryFiles.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import kotlinx.coroutines.flow.Flow
import app.cache.recovery.RecoveryFiles

interface RealTimeFirebaseService {
    fun checkRecoveryFilesEvents(userId: String): Flow<List<RecoveryFiles>>
}
