/*
 * Copies a video at an absolute path into the app's inner directory through FileRepository, keyed
 * by checklist response id. It returns the local path in a response. process passes both request
 * fields by name and wraps each emitted path.
 */
package app.domain.files

import app.storage.FileRepository
import app.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CopyVideoToInnerDirectoryUseCase(
    configuration: UseCase.Configuration,
    private val fileRepository: FileRepository
) : UseCase<CopyVideoToInnerDirectoryUseCase.CopyVideoRequest, CopyVideoToInnerDirectoryUseCase.CopyVideoResponse>(configuration) {

    data class CopyVideoRequest(
        val absolutePath: String,
        val checklistResponseId: Long
    ) : UseCase.Request {
        override fun toString(): String =
            "Request(absolutePath=$absolutePath, checklistResponseId=$checklistResponseId)"
    }

    data class CopyVideoResponse(
        val localFilePath: String
    ) : UseCase.Response {
        override fun toString(): String = "Response(localFilePath=$localFilePath)"
    }

    override fun process(request: CopyVideoRequest): Flow<CopyVideoResponse> {
        return fileRepository.copyVideToInnerDirectory(
            absolutePath = request.absolutePath,
            checklistResponseId = request.checklistResponseId
        )
            .map {
                CopyVideoResponse(
                    localFilePath = it
                )
            }
    }
}
