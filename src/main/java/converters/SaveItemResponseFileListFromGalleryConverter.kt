package converters

import app.domain.files.SaveItemResponseFileListFromGalleryUseCase
import ui.result.ResultConverter

/**
 * True when every gallery pick was saved to the item response.
 */
class SaveItemResponseFileListFromGalleryConverter : ResultConverter<SaveItemResponseFileListFromGalleryUseCase.Response, Boolean>() {
    override fun convertSuccess(input: SaveItemResponseFileListFromGalleryUseCase.Response): Boolean = input.result
}
