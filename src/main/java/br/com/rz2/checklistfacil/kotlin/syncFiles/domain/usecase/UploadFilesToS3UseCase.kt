/*
 * Contract for uploading one file, described by a BulkExtensions entry, to a given URL and
 * reporting the outcome as a Boolean flow.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.Flow
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

interface UploadFilesToS3UseCase {
    suspend operator fun invoke(
        url: String,
        extension: BulkExtensions.Extension
    ): Flow<Boolean>
}
