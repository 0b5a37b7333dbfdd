package converters

import jalsatec.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase
import ui.result.ResultConverter

/**
 * The id of the existing or newly created item response.
 */
class GetItemResponseIdByItemIdAndChecklistResponseIdConverter : ResultConverter<GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Response, Long>() {
    override fun convertSuccess(input: GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Response): Long = input.itemResponseId
}
