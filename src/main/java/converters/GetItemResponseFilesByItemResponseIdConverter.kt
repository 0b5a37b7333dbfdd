package converters

import app.domain.files.GetItemResponseFilesByItemResponseIdUseCase
import app.checklist.item.ItemResponseFile
import ui.result.ResultConverter

/**
 * The files of one item response, as the use case lists them.
 */
class GetItemResponseFilesByItemResponseIdConverter :
    ResultConverter<GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesResponse, List<ItemResponseFile>>() {

    override fun convertSuccess(
        input: GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesResponse
    ): List<ItemResponseFile> = input.itemResponseFileList
}
