package app.itemresponse

import app.checklist.item.ItemResponseRepository

class GetItemResponseAnswer(
    private val itemResponseRepository: ItemResponseRepository
) {
    fun findItemResponseText(
        itemId: Int,
        checklistResponseId: Int
    ): String? {
        // Null when no response exists for this item in this checklist response, or its text is
        // null.
        return itemResponseRepository.getByItemIdAndChecklistResponseId(
                itemId,
                checklistResponseId
            )
            ?.response
    }
}
