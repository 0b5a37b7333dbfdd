/*
 * Clears one synced item response by saving a copy with empty response text, option 0 and no AI
 * feedback text. Returns the repository's update result, or false when the lookup or the update
 * yields null.
 */
package app.itemresponse

import app.storage.ItemResponseRepository2
import app.usecase.HandleUseCase

class ResetItemResponseSyncUseCase(
    private val itemResponseRepository: ItemResponseRepository2
) : HandleUseCase<ResetItemResponseSyncUseCase.ItemResponseIdRequest, Boolean>() {
    override suspend fun execute(request: ItemResponseIdRequest): Boolean {
        return itemResponseRepository.getItemResponseSyncById(request.itemResponseId.toLong())?.let { itemResponse ->
            itemResponseRepository.updateItemResponseSyncById(itemResponse.copy(
                response = "",
                option = 0,
                aiFeedbackText = null
            ))
        } ?: false
    }

    data class ItemResponseIdRequest (
        val itemResponseId: Int
    ) : HandleUseCase.Request2 {
        override fun toString() = "Request(itemResponseId=$itemResponseId)"
    }
}
