/*
 * Uploads one BulkExtensions entry to the given URL by delegating to the remote repository.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.remote.GetS3SelfSignedLinkRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

class UploadFilesToS3UseCaseImpl(private val repository: GetS3SelfSignedLinkRepository) : UploadFilesToS3UseCase {
    /**
     * The flow is returned exactly as the repository gives it, and nothing here collects or maps
     * it.
     */
    override suspend operator fun invoke(url: String, extension: BulkExtensions.Extension): Flow<Boolean> = repository.uploadFileToS3(url, extension)
}
