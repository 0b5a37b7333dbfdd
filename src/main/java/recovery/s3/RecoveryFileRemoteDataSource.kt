/*
 * Declares remote calls for recovering evaluation media: bulk-registering stored files for an
 * evaluation, uploading a file to a given URL, and fetching a self-signed file URL, each as a
 * Flow.
 */
package recovery.s3

import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse
import java.io.File
import kotlinx.coroutines.flow.Flow

interface RecoveryFileRemoteDataSource {
    suspend fun syncBulkMedias(
        files: List<ItemResponseFile>,
        evaluationId: Long
    ): Flow<Unit>

    suspend fun uploadToS3(
        file: File,
        url: String
    ): Flow<Boolean>

    suspend fun getFileUrl(recoveryFile: File): Flow<SyncFileSelfSignedResponse>
}
