/*
 * Builds one BulkExtensions for pending signature files: each signature response from the
 * repository becomes an entry with its local path, lowercased extension, id, S3 path prefix and
 * bare file name, and the filled object is emitted once.
 */
package br.com.rz2.checklistfacil.kotlin.syncFiles.domain.usecase

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import android.webkit.MimeTypeMap
import br.com.rz2.checklistfacil.kotlin.syncFiles.domain.repository.local.GetFilesToSyncForS3Repository
import br.com.rz2.checklistfacil.kotlin.syncFiles.utils.S3PathBuilder
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions
import java.io.File
import java.util.Locale

class GetSignaturesFilesToSyncS3UseCase(private val repository: GetFilesToSyncForS3Repository, private val signResponseLocalRepository: SignResponseLocalRepository) {
    operator fun invoke() = flow {
        val bulkExtension = BulkExtensions()

        // Only the first list that the repository flow emits is read, and later emissions are
        // ignored.
        bulkExtension.extensions = repository.getSignFilesToSyncS3().map {
            it.map { signResponse ->
                BulkExtensions.Extension().apply {
                    localFilePath = signResponse.signPath
                    extension = MimeTypeMap.getFileExtensionFromUrl(signResponse.signPath.lowercase(Locale.getDefault()))
                    signResponseId = signResponse.id

                    val itemId = signResponseLocalRepository.getItemIdBySignResponseId(signResponse.id)
                    // An item id of 0 marks an evaluation signature, and a null item id also ends
                    // up under the evaluation prefix.
                    val isEvaluationSign = itemId == 0
                    val evaluationUuid = signResponseLocalRepository.getEvaluationUuidBySignResponseId(signResponse.id)

                    // Item signatures go under the item's prefix, all others under the evaluation's
                    path = when {
                        // Without an evaluation uuid no prefix can be built, so the path is left
                        // empty.
                        evaluationUuid == null -> ""
                        !isEvaluationSign && itemId != null -> S3PathBuilder.buildItemSignaturePathPrefix(evaluationUuid, itemId)
                        else -> S3PathBuilder.buildEvaluationSignaturePathPrefix(evaluationUuid)
                    }

                    // For example, a sign path of /sig/abc.png gives the file name abc.
                    filename = File(signResponse.signPath).nameWithoutExtension
                }
            }
        }.first()

        emit(bulkExtension)
    }
}
