/*
 * Writes an item file response's stored name, S3 URL and synced flag through the repository.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository

class UpdateItemFileResponseFileSyncedUseCaseImpl(private val repository: GetFilesToSyncForS3Repository) :
    UpdateItemFileResponseFileSyncedUseCase {
    override suspend operator fun invoke(itemResponseFileId: Int, storedName: String, s3Url: String, isSynced: Boolean) {
        // Unlike SaveS3UrlListUseCaseImpl, this passes the caller's isSynced flag through
        // unchanged to the same repository call.
        repository.updateSyncedFile(
            itemResponseFileId = itemResponseFileId,
            storedName = storedName,
            s3Url = s3Url,
            isSynced = isSynced
        )
    }
}
