package converters

import checklistresponses.GetItemResponseIdByItemIdAndChecklistResponseIdUseCase
import ui.result.ResultConverter

/**
 * The id of the item response found, or created empty, for the item in the checklist response.
 */
class GetItemResponseIdByItemIdAndChecklistResponseIdConverter :
    ResultConverter<GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Response, Long>() {

    override fun convertSuccess(input: GetItemResponseIdByItemIdAndChecklistResponseIdUseCase.Response): Long =
        input.itemResponseId
}
