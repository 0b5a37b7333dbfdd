/*
 * Assembles one BulkExtensions upload request from the files the local repository reports for S3
 * sync, and hands it back as a flow that emits it once. For each file it derives the lowercase
 * extension, an S3 path prefix, the base name, the file id and the local path. The path prefix
 * comes from evaluation and item ids looked up per file in the item-response file repository.
 * Nothing runs until the returned flow is collected.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import android.webkit.MimeTypeMap
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import java.io.File
import java.util.Locale

class GetFilesToSyncForS3UseCaseImpl(
    private val repository: GetFilesToSyncForS3Repository,
    private val itemResponseFileRepository: ItemResponseFileLocalRepository
) : GetFilesToSyncForS3UseCase {
    override suspend operator fun invoke(): Flow<BulkExtensions> {
        val files =
            flow<BulkExtensions> {
                // Created inside the flow builder, so each collection builds a fresh request
                // rather than sharing one.
                val bulkExtensions = BulkExtensions()

                // Only the first emission of the repository flow is used (the first() call below);
                // collection suspends until it emits and fails with NoSuchElementException if that
                // flow completes empty.
                repository
                    .getFilesToSyncS3()
                    .map {
                        it.map {
                            BulkExtensions.Extension().apply {
                                this.extension = MimeTypeMap.getFileExtensionFromUrl(it.localFile.lowercase(Locale.getDefault()))

                                val itemId = itemResponseFileRepository.getItemIdByFileId(it.id)
                                val evaluationId = itemResponseFileRepository.getEvaluationUuidByFileId(it.id)
                                // With no evaluation uuid the path is empty; with one, a non-null,
                                // non-zero item id selects the item prefix, while a null or 0 item
                                // id falls back to the evaluation-level prefix.
                                this.path = if (evaluationId == null) {
                                    ""
                                } else {
                                    if (itemId != null && itemId != 0) {
                                        S3PathBuilder.buildItemAttachmentPathPrefix(evaluationId, itemId)
                                    } else {
                                        S3PathBuilder.buildEvaluationAttachmentPathPrefix(evaluationId)
                                    }
                                }

                                // For a local file "/data/photo.JPG", filename is "photo" and the
                                // extension set above is "jpg".
                                filename = File(it.localFile).nameWithoutExtension
                                fileResponseId = it.id
                                localFilePath = it.localFile
                            }
                        }
                    }.first()
                    .also {
                        bulkExtensions.extensions = it
                    }

                // Emits exactly one value, then the flow completes.
                emit(bulkExtensions)
            }
        return files
    }
}
