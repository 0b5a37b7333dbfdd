package converters

import checklistresponses.GetItemResponseUseCase
import ui.result.ResultConverter

/**
 * The id of the item response, created empty when there was none.
 */
class CreateEmptyItemResponseConverter : ResultConverter<GetItemResponseUseCase.Response, Any>() {

    override fun convertSuccess(input: GetItemResponseUseCase.Response): Any = input.itemResponse
}
