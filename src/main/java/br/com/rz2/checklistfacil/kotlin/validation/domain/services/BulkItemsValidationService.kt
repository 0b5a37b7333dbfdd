/*
 * Screens a batch of bulk item values before they are applied to one checklist response.
 * validateBulk walks the list in order and stops at the first item that validateItem rejects. The
 * only rejection is a value of "0" on a text, bar code or integer item whose stored response
 * differs. That stored response is read through ItemResponseBL.
 */
package br.com.rz2.checklistfacil.kotlin.validation.domain.services

import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.entity.Item.ItemJsonData
import model.QuestionType
import java.sql.SQLException

class BulkItemsValidationService(private var itemResponseBL: ItemResponseBL,
                                 private var checklistResponseId: Int) {


    @Throws(SQLException::class)
    private fun validateItem(itemJsonData: ItemJsonData): Boolean {
        // The scale id of the bulk entry picks the question type, so only the three types named
        // below get the extra check.
        val questionType = QuestionType.fromCode(itemJsonData.scaleId)

        // A bulk value of "0" on text-like items only passes if the stored response already holds it
        if(questionType == QuestionType.TEXT || questionType == QuestionType.BAR_CODE || questionType == QuestionType.INT){
            if(itemJsonData.value == "0") {
                val currentItemResponse = itemResponseBL.getItemResponseFromLocalRepository(
                        itemJsonData.itemId,
                        checklistResponseId
                )

                // For example, a bulk "0" passes when the stored response is "0", and fails when
                // it is "12" or null.
                return currentItemResponse.response == itemJsonData.value
            }
            else{
                return true
            }
        }else{
            return true
        }
    }

    @Throws(SQLException::class)
    fun validateBulk(bulkItems : List<ItemJsonData>): Boolean{
        for (itemJsonData in bulkItems) {
            // The first failing item ends the loop, so later items are not read from the
            // repository.
            if(!validateItem(itemJsonData)){
                return false
            }
        }

        return true
    }
}
