/*
 * Uploads one recovery file to remote storage for the signed-in user and turns the upload's
 * signals into the caller's recovery object id, so that object can be marked once the push reports
 * back. Nothing runs until the returned flow is collected.
 */
package br.com.rz2.checklistfacil.data_repository.repository.recoveryevents

import recoveryevents.FirebaseStorageRepository
import app.session.SessionSettings
import br.com.rz2.checklistfacil.data_repository.data_source.remote.recoveryevents.RemoteRecoveryEventDataSource
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class FirebaseStorageRepositoryImpl(
    private val remoteRecoveryEventDataSource: RemoteRecoveryEventDataSource,
    private val sessionRepository: SessionSettings,
) : FirebaseStorageRepository {

    override fun pushRecoveryFile(
        recoveryObjectId: Long,
        evaluationId: String,
        fileName: String,
        file: File,
    ): Flow<Long> {
        return flow {
            // Only the first user id from the session flow is read, and it is passed to the data
            // source as text.
            val userId = sessionRepository.userId.first()
            remoteRecoveryEventDataSource.pushFileToStorage(
                userId = userId.toString(),
                evaluationId = evaluationId,
                fileName = fileName,
                file = file,
            ).collect {
                // The id is emitted once for each value the upload flow yields, whatever that
                // value is. If the upload yields nothing, nothing is emitted.
                emit(recoveryObjectId)
            }
        }
    }
}
