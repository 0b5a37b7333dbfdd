/*
 * Forwards recovery-event operations to the real-time database and storage services it is given.
 * Their flows are returned unchanged. The event check makes no remote call.
 */
package br.com.rz2.checklistfacil.data_remote.source.recoveryevents

import app.cache.recovery.RecoveryFiles
import br.com.rz2.checklistfacil.data_remote.networking.firebase.RealTimeFirebaseService
import br.com.rz2.checklistfacil.data_remote.networking.firebase.StorageFirebaseService
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class RemoteRecoveryEventDataSourceImpl(
    private val realTimeFirebaseService: RealTimeFirebaseService,
    private val storageFirebaseService: StorageFirebaseService
) : RemoteRecoveryEventDataSource {

    // Always reports that there are events to check
    override fun checkEvents(): Flow<Boolean> = flow {
        emit(true)
    }

    override fun checkRecoveryFiles(userId: String): Flow<List<RecoveryFiles>> {
        return realTimeFirebaseService.checkRecoveryFilesEvents(userId)
    }

    /**
     * The user id, evaluation id and file name are passed in the same order, and the storage
     * service decides the emitted Boolean.
     */
    override fun pushFileToStorage(
        userId: String,
        evaluationId: String,
        fileName: String,
        file: File
    ): Flow<Boolean> {
        return storageFirebaseService.pushFileToStorage(userId, evaluationId, fileName, file)
    }
}
