/*
 * Records a signature response's stored name, S3 URL and synced flag in the repository.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository

class UpdateSignaturesFileSyncedUseCase(private val repository: GetFilesToSyncForS3Repository) {
    suspend operator fun invoke(id: Int, storedName: String, s3Url: String, isSynced: Boolean) {
        // The id is passed on as a signature response id, not as an item file id.
        repository.updateSyncedSignature(signatureResponseId = id, storedName = storedName, s3Url = s3Url, isSynced = isSynced)
    }
}
