package converters

import app.domain.files.CopyVideoToInnerDirectoryUseCase
import ui.result.ResultConverter

/**
 * The path of the video copy inside the app's directory.
 */
class CopyVideoToInnerDirectoryConverter :
    ResultConverter<CopyVideoToInnerDirectoryUseCase.CopyVideoResponse, String>() {

    override fun convertSuccess(input: CopyVideoToInnerDirectoryUseCase.CopyVideoResponse): String =
        input.localFilePath
}
