package converters

import app.checklist.item.ItemResponseFile
import jalsatec.GetItemFileResponseUseCase
import ui.result.ResultConverter

/**
 * The item response file the lookup found.
 */
class ItemResponseFileConverter : ResultConverter<GetItemFileResponseUseCase.Response, ItemResponseFile>() {
    override fun convertSuccess(input: GetItemFileResponseUseCase.Response): ItemResponseFile = input.itemResponseFile
}
