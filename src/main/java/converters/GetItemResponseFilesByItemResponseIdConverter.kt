package converters

import app.checklist.item.ItemResponseFile
import app.domain.files.GetItemResponseFilesByItemResponseIdUseCase
import ui.result.ResultConverter

/**
 * The files of the item response, empty when it has none.
 */
class GetItemResponseFilesByItemResponseIdConverter : ResultConverter<GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesResponse, List<ItemResponseFile>>() {
    override fun convertSuccess(input: GetItemResponseFilesByItemResponseIdUseCase.GetItemResponseFilesResponse): List<ItemResponseFile> = input.itemResponseFileList
}
