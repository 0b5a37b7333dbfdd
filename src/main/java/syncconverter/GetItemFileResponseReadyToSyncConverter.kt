package syncconverter

import app.checklist.item.ItemResponseFile
import checklistresponses.GetItemFileResponseReadyToSyncUseCase
import ui.result.ResultConverter

/**
 * The item file that is next to upload, or null when none is left.
 */
class GetItemFileResponseReadyToSyncConverter : ResultConverter<GetItemFileResponseReadyToSyncUseCase.Response, ItemResponseFile?>() {

    override fun convertSuccess(input: GetItemFileResponseReadyToSyncUseCase.Response): ItemResponseFile? = input.itemResponseFile
}
