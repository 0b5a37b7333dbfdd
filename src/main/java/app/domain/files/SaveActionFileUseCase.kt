package app.domain.files

import fenvovio.FenvoVioDatasource
import app.domain.actionfile.ActionFile2
import app.usecase.HandleUseCase
import core.result.AppError
import java.io.File
import java.util.Date

class SaveActionFileUseCase(
    private val actionFileRepository: FenvoVioDatasource,
) : HandleUseCase<SaveActionFileUseCase.SaveActionFileRequest, ActionFile2>() {

    data class SaveActionFileRequest(
        val file: File?,
        val label: String?,
        val actionId: Long,
        val isVideo: Boolean
    ) : HandleUseCase.Request2 {
        override fun toString(): String =
            "Request(file=$file, label=$label, actionId=$actionId, isVideo=$isVideo)"
    }

    /**
     * Rejects a missing file or a blank path with AppError.InvalidFile before anything is saved.
     */
    override suspend fun execute(request: SaveActionFileRequest): ActionFile2 {
        return if (request.file == null || request.file.path.isNullOrBlank()) {
            throw AppError.InvalidFile(Throwable("File is null"))
        } else {
            saveActionFile(request.toActionFile())
        }
    }

    /**
     * fileType is 3 for video and 2 otherwise, and the mobile and remote paths both start as the
     * local file path.
     */
    private fun SaveActionFileRequest.toActionFile() = ActionFile2(
        actionId = this.actionId,
        fileMobilePath = this.file?.path,
        fileType = if (this.isVideo) 3 else 2,
        label = this.label,
        createdDate = Date(),
        fileRemotePath = this.file?.path
    )

    /**
     * The returned copy carries the id that save returns, while the argument keeps its earlier id.
     */
    private fun saveActionFile(actionFile: ActionFile2): ActionFile2 {
        return actionFile.copy(
            id = actionFileRepository.save(actionFile)
        )
    }

}
