package converters

import app.checklist.item.ItemResponseFile
import app.domain.files.AttachPictureToItemResponseUseCase
import ui.result.ResultConverter

/**
 * The picture file now attached to the item response.
 */
class AttachPictureToItemResponseConverter : ResultConverter<AttachPictureToItemResponseUseCase.AttachPictureResponse, ItemResponseFile>() {
    override fun convertSuccess(input: AttachPictureToItemResponseUseCase.AttachPictureResponse): ItemResponseFile = input.pictureFile
}
