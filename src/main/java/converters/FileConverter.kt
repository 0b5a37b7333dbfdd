package converters

import app.domain.files.InnerFileUseCase
import java.io.File
import ui.result.ResultConverter

/**
 * The inner directory file the use case returned.
 */
class FileConverter : ResultConverter<InnerFileUseCase.InnerFileResponse, File>() {
    override fun convertSuccess(input: InnerFileUseCase.InnerFileResponse): File = input.file
}
