package converters

import ui.result.ResultConverter
import usecase.action.SaveActionFileListFromGalleryUseCase

/**
 * True when every gallery pick was saved as a file of the action.
 */
class SaveActionFileListFromGalleryConverter :
    ResultConverter<SaveActionFileListFromGalleryUseCase.Response, Boolean>() {

    override fun convertSuccess(input: SaveActionFileListFromGalleryUseCase.Response): Boolean = input.result
}
