package converters

import app.checklist.item.ItemFile
import app.domain.files.ItemFileUseCase
import ui.result.ResultConverter

/**
 * The item's file the lookup found.
 */
class ItemFileConverter : ResultConverter<ItemFileUseCase.ItemFileResponse, ItemFile>() {
    override fun convertSuccess(input: ItemFileUseCase.ItemFileResponse): ItemFile = input.itemFile
}
