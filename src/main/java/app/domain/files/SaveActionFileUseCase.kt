/*
 * Checks an action attachment request, builds an ActionFile from it, and saves it through
 * ActionFilesDatasource. execute rejects a missing file first. Otherwise toActionFile fills the
 * entity and saveActionFile persists it. It returns a copy carrying the id the datasource
 * assigned.
 */
package app.domain.files

import actionfiles.ActionFilesDatasource
import br.com.rz2.checklistfacil.entity.ActionFile
import app.usecase.HandleUseCase
import core.result.AppError
import java.io.File
import java.util.Date

class SaveActionFileUseCase(
    private val actionFileRepository: ActionFilesDatasource,
) : HandleUseCase<SaveActionFileUseCase.SaveActionFileRequest, ActionFile>() {

    data class SaveActionFileRequest(
        val file: File?,
        val label: String?,
        val actionId: Long,
        val isVideo: Boolean
    ) : HandleUseCase.Request2 {
        override fun toString(): String =
            "Request(file=$file, label=$label, actionId=$actionId, isVideo=$isVideo)"
    }

    override suspend fun execute(request: SaveActionFileRequest): ActionFile {
        // A null file, or one whose path is blank such as File(""), fails with
        // AppError.InvalidFile. Nothing is saved in that case.
        return if (request.file == null || request.file.path.isNullOrBlank()) {
            throw AppError.InvalidFile(Throwable("File is null"))
        } else {
            saveActionFile(request.toActionFile())
        }
    }

    private fun SaveActionFileRequest.toActionFile() = ActionFile().also {
        it.actionId = this.actionId
        it.localFile = this.file?.path
        // Videos get type 3 and everything else gets type 2.
        it.type = if (this.isVideo) 3 else 2
        it.label = this.label
        // The timestamp is taken when the entity is built, just before saving.
        it.createdDate = Date()
        // name and localFile both hold the same file path.
        it.name = this.file?.path
    }

    private fun saveActionFile(actionFile: ActionFile): ActionFile {
        val id = actionFileRepository.save(actionFile)
        // The copy takes the returned id and repeats every other field. Fields that toActionFile
        // never sets, such as storedName and deletedDate, keep ActionFile's defaults.
        return ActionFile(
            id.toInt(), actionFile.actionId, actionFile.name, actionFile.localFile,
            actionFile.label, actionFile.storedName, actionFile.isSyncS3(), actionFile.isDeleted(),
            actionFile.type, actionFile.deletedDate, actionFile.missingFile, actionFile.createdDate,
            actionFile.attached
        )
    }

}
