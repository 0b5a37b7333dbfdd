package converters

import app.domain.files.SaveItemResponseFileListFromGalleryUseCase
import ui.result.ResultConverter

/**
 * True when every gallery pick was saved as a file of the item response.
 */
class SaveItemResponseFileListFromGalleryConverter :
    ResultConverter<SaveItemResponseFileListFromGalleryUseCase.Response, Boolean>() {

    override fun convertSuccess(input: SaveItemResponseFileListFromGalleryUseCase.Response): Boolean = input.result
}
