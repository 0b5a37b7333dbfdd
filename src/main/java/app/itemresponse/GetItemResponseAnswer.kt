/*
 * Looks up the stored answer text for one item within one checklist response, or null when no
 * matching row exists.
 */
package app.itemresponse

import app.storage.ItemResponseRepository2

class GetItemResponseAnswer(
    private val itemResponseRepository: ItemResponseRepository2
) {
    fun findItemResponseText(
        itemId: Int,
        checklistResponseId: Int
    ): String? {
        return itemResponseRepository.getByItemIdAndChecklistResponseId(
                itemId,
                checklistResponseId
            )
            ?.response
    }
}
