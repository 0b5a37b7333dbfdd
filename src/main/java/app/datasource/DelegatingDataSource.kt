/*
 * Implements the repository interface by forwarding each call, with its arguments unchanged, to
 * the wrapped remote data source. Results come straight back from that source, and its exceptions
 * propagate to the caller.
 */
package app.datasource

import java.io.File
import recovery.s3.AuditorMediaRecoveryEntity
import recovery.s3.RecoveryFileRemoteDataSource
import repository.RecoveryFileRepository

class DelegatingDataSource(private val dataSource: RecoveryFileRemoteDataSource) : RecoveryFileRepository {
    override suspend fun uploadToS3(file: File, url: String) {
        return dataSource.uploadToS3(file, url)
    }

    override suspend fun syncBulkMedias(
        files: List<AuditorMediaRecoveryEntity>,
        evaluationId: Long,
    ) {
        return dataSource.syncBulkMedias(files, evaluationId)
    }

    override suspend fun getFileUrl(recoveryFile: File): String? {
        return dataSource.getFileUrl(recoveryFile)
    }
}
