/*
 * Uploads each requested evaluation's stored response files, then submits that evaluation with the
 * updated file records. Evaluations run one after another; within each, files upload concurrently
 * by fetching an upload URL, uploading, and persisting the new location. The evaluation is sent
 * only after all its uploads finish, and a single Completed follows the last evaluation.
 */
package recovery

import app.usecase.UseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import recovery.remote.RecoveryFileRemoteRepository
import recovery.repository.RecoveryFileRepository
import java.io.File

class RecoveryFileUseCase(
        private val localRepository: RecoveryFileRepository,
        private val remoteRepository: RecoveryFileRemoteRepository,
        configuration: UseCase.Configuration
) : UseCase<RecoveryFileUseCase.Request, RecoveryFileUseCase.Completed>(configuration) {

    override fun process(request: Request): Flow<Completed> = flow {
        coroutineScope {
            request.evaluations.forEach { evaluationId ->
                val mutableFiles = localRepository.getItemResponseFiles(request.companyId, evaluationId).toMutableList()

                // Each file runs in its own coroutine; if any fails, coroutineScope cancels the
                // rest and rethrows, so Completed is never emitted.
                val uploadJobs = mutableFiles.map { file ->
                    async {
                        val localFile = File(file.localFile)
                        val urlResponse = remoteRepository.getUploadUrl(localFile).first()

                        remoteRepository.uploadFile(localFile, urlResponse.url).first()

                        localRepository.updateStoredFile(urlResponse.file, file.id, urlResponse.url)
                        // The list entry is updated in place so sendEvaluation receives the
                        // uploaded URL and stored name.
                        mutableFiles.find { it.id == file.id }?.let {
                            it.s3Url = urlResponse.url
                            it.storedName = urlResponse.file
                        }
                    }
                }
                // Waiting here keeps sendEvaluation from seeing files whose upload has not
                // finished.
                uploadJobs.awaitAll()

                remoteRepository.sendEvaluation(mutableFiles, evaluationId).collect()
            }
        }

        emit(Completed)
    }

    data class Request(
            val companyId: Int,
            val evaluations: List<Long>
    ) : UseCase.Request

    object Completed : UseCase.Response
}
