package converters

import app.domain.files.ItemFileUseCase
import ui.result.ResultConverter

/**
 * The item file the use case found.
 */
class ItemFileConverter : ResultConverter<ItemFileUseCase.ItemFileResponse, Any>() {

    override fun convertSuccess(input: ItemFileUseCase.ItemFileResponse): Any = input.itemFile
}
