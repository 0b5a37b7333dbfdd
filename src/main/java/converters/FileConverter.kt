package converters

import app.domain.files.InnerFileUseCase
import ui.result.ResultConverter

/**
 * The file inside the app's directory.
 */
class FileConverter : ResultConverter<InnerFileUseCase.InnerFileResponse, Any>() {

    override fun convertSuccess(input: InnerFileUseCase.InnerFileResponse): Any = input.file
}
