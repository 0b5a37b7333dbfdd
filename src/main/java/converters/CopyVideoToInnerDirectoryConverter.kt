package converters

import app.domain.files.CopyVideoToInnerDirectoryUseCase
import ui.result.ResultConverter

/**
 * The local path the video was copied to.
 */
class CopyVideoToInnerDirectoryConverter : ResultConverter<CopyVideoToInnerDirectoryUseCase.CopyVideoResponse, String>() {
    override fun convertSuccess(input: CopyVideoToInnerDirectoryUseCase.CopyVideoResponse): String = input.localFilePath
}
