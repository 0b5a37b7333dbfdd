/*
 * Checks a batch of item answers against the responses stored locally for the checklist response
 * id given at construction, and reports the batch invalid at the first mismatch.
 */
package br.com.rz2.checklistfacil.kotlin.validation.services

import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.entity.Item

private const val VALID = true
private const val INVALID = false
class BulkItemsValidationService(
    var itemResponseBL: ItemResponseBL,
    var checklistReponseId: Int,
) {
    // Only items on scales 4, 6 and 22 with value "0" must match the locally stored response
    private fun validateItem(itemJsonData: Item.ItemJsonData): Boolean {
        val applicableScales = listOf(4, 6, 22)
        if(itemJsonData.scaleId in applicableScales && itemJsonData.value == "0") {
            // The lookup uses the item id and the checklist response id held by this service, so
            // the item fails only when the stored response differs from "0".
            val itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemJsonData.itemId, checklistReponseId)
            return itemResponse.response == itemJsonData.value
        }
        return VALID
    }

    /**
     * An empty list returns VALID, and the loop stops at the first invalid item, so later items
     * are never looked up.
     */
    fun validateBulk(bulkItems: List<Item.ItemJsonData>): Boolean {
        for (item in bulkItems) {
            if(!validateItem(item)) return INVALID
        }
        return VALID
    }



}
