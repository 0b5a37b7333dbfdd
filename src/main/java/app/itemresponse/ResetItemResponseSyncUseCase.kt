package app.itemresponse

import app.checklist.item.ItemResponseRepository
import app.usecase.HandleUseCase

class ResetItemResponseSyncUseCase(
    private val itemResponseRepository: ItemResponseRepository
) : HandleUseCase<ResetItemResponseSyncUseCase.ItemResponseIdRequest, Boolean>() {
    override suspend fun execute(request: ItemResponseIdRequest): Boolean {
        // Clears answer, option and AI feedback on the stored row; returns false when no row
        // exists for the id.
        return itemResponseRepository.getItemResponseSyncById(request.itemResponseId)?.let { itemResponse ->
            itemResponseRepository.updateItemResponseSyncById(itemResponse.copy(
                answer = "",
                option = 0,
                aiFeedback = null
            ))
        } ?: false
    }

    /**
     * Identifies the item response whose sync row is reset.
     */
    data class ItemResponseIdRequest (
        val itemResponseId: Int
    ) : Request {
        override fun toString() = "Request(itemResponseId=$itemResponseId)"
    }
}
