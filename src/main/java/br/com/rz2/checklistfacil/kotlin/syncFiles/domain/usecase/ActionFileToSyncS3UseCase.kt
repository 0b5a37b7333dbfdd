/*
 * Turns the action file records from the local repository into one BulkExtensions upload batch and
 * passes each later sync result back to that repository unchanged.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import android.webkit.MimeTypeMap

import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder
import br.com.rz2.checklistfacil.repository.local.ActionFileLocalRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions

import java.io.File
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ActionFileToSyncS3UseCase(
    private val repository: GetFilesToSyncForS3Repository,
    private val actionFileRepository: ActionFileLocalRepository
) {
    /**
     * Only the first list emitted by the repository flow is used, so this flow emits exactly one
     * batch; if the source flow completes without emitting, first() throws NoSuchElementException.
     */
    suspend fun getActionFilesToSync(): Flow<BulkExtensions> = flow {
        val extensions = BulkExtensions()
        repository.getActionFileToSyncS3().map { actionFiles ->
            actionFiles.map {
                BulkExtensions.Extension().apply {
                    // The path is lowercased before the extension is read, so "/x/Photo.JPG"
                    // yields "jpg".
                    extension = MimeTypeMap
                        .getFileExtensionFromUrl(it.localFile.lowercase(Locale.getDefault()))
                    // When no action UUID is found for the file id, path becomes an empty string
                    // rather than null.
                    path = actionFileRepository.getActionUuidByFileId(it.id.toLong())?.let { uuid ->
                        S3PathBuilder.buildActionAttachmentPathPrefixWithUuid(uuid)
                    } ?: ""
                    // For "/x/photo.jpg" this gives "photo", which is paired with the extension
                    // above.
                    filename = File(it.localFile).nameWithoutExtension
                    actionFileId = it.id
                    localFilePath = it.localFile
                }
            }
        }.first().let { extensions.extensions = it }

        emit(extensions)
    }

    /**
     * The arguments go to the repository unchanged; no S3 URL is stored for action files.
     */
    suspend fun updateActionFileSynced(actionFileId: Int, storedName: String, isSynced: Boolean) {
        repository.updateSyncedActionFile(actionFileId, storedName, isSynced)
    }
}
