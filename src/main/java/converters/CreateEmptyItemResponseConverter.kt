package converters

import jalsatec.GetItemResponseUseCase
import ui.result.ResultConverter

/**
 * The id of the item response that was created.
 */
class CreateEmptyItemResponseConverter : ResultConverter<GetItemResponseUseCase.Response, Long>() {
    override fun convertSuccess(input: GetItemResponseUseCase.Response): Long = input.itemResponse
}
