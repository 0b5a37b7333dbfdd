/*
 * Saves an item file response's S3 URL and stored name through the shared repository update.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository

class SaveS3UrlListUseCaseImpl(private val repository: GetFilesToSyncForS3Repository) : SaveS3UrlListUseCase {
    override suspend operator fun invoke(itemFileResponseId: Int, s3Url: String, storedName: String) {
        // Always writes isSynced as false, so saving the URL never marks the file synced.
        repository.updateSyncedFile(
            itemResponseFileId = itemFileResponseId,
            storedName = storedName,
            s3Url = s3Url,
            isSynced = false
        )
    }
}
