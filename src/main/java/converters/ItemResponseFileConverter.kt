package converters

import checklistresponses.GetItemFileResponseUseCase
import ui.result.ResultConverter

/**
 * The item response file the use case found.
 */
class ItemResponseFileConverter : ResultConverter<GetItemFileResponseUseCase.Response, Any>() {

    override fun convertSuccess(input: GetItemFileResponseUseCase.Response): Any = input.itemResponseFile
}
