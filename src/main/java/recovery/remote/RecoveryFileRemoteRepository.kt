package recovery.remote

import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import kotlinx.coroutines.flow.Flow
import recovery.s3.RecoveryFileRemoteDataSource
import java.io.File

/**
 * The remote steps of the file recovery: a self-signed upload link per file, the upload itself and
 * the evaluation's media list sent again with the new stored names.
 */
class RecoveryFileRemoteRepository(
    private val dataSource: RecoveryFileRemoteDataSource
) {
    suspend fun getUploadUrl(file: File): Flow<SyncFileSelfSignedResponse> =
        dataSource.getFileUrl(file)

    suspend fun uploadFile(file: File, url: String): Flow<Boolean> =
        dataSource.uploadToS3(file, url)

    suspend fun sendEvaluation(files: List<ItemResponseFile>, evaluationId: Long): Flow<Unit> =
        dataSource.syncBulkMedias(files, evaluationId)
}
