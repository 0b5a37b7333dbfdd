package converters

import app.domain.files.AttachPictureToItemResponseUseCase
import ui.result.ResultConverter

/**
 * The item response file the picture was attached as.
 */
class AttachPictureToItemResponseConverter : ResultConverter<AttachPictureToItemResponseUseCase.AttachPictureResponse, Any>() {

    override fun convertSuccess(input: AttachPictureToItemResponseUseCase.AttachPictureResponse): Any = input.pictureFile
}
