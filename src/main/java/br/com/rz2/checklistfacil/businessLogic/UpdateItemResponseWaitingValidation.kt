/*
 * Marks an item response as waiting for validation: updatedAt is set to now, isWaitingValidation
 * to true, and the row is saved. Three overloads locate the row differently. The first uses a
 * file's itemResponseId to find the item and checklist response ids and then looks the row up
 * again by those ids. The second uses the ids directly. The third uses the item response id. The
 * first two do nothing when itemId is 0. Every call builds its own ItemResponseLocalRepository.
 */
package br.com.rz2.checklistfacil.businessLogic

import br.com.rz2.checklistfacil.entity.ItemResponseFile
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository

import java.sql.SQLException
import java.util.Date

object UpdateItemResponseWaitingValidation {

    @Throws(SQLException::class)
    fun updateItemResponseWaitingValidation(itemResponseFile: ItemResponseFile) {
        val itemResponseLocalRepository = ItemResponseLocalRepository()
        val itemResponse = itemResponseLocalRepository.getById(itemResponseFile.itemResponseId)
        val itemId = itemResponse.itemId
        val checklistResponseId = itemResponse.checklistResponseId

        if (itemId != 0) {
            val itemResponseTemp =
                itemResponseLocalRepository.getByItemIdAnd(itemId, checklistResponseId)
            itemResponseTemp.updatedAt = Date()
            itemResponseTemp.isWaitingValidation = true
            itemResponseLocalRepository.update(itemResponseTemp)
        }
    }

    @Throws(SQLException::class)
    fun updateItemResponseWaitingValidation(itemId: Int, checklistResponseId: Int) {
        val itemResponseLocalRepository = ItemResponseLocalRepository()
        if (itemId != 0) {
            val itemResponseTemp =
                itemResponseLocalRepository.getByItemIdAnd(itemId, checklistResponseId)
            itemResponseTemp.updatedAt = Date()
            itemResponseTemp.isWaitingValidation = true
            itemResponseLocalRepository.update(itemResponseTemp)
        }
    }

    /**
     * Unlike the other overloads, this one declares no SQLException.
     */
    fun updateItemResponseWaitingValidation(itemResponseId: Int) {
        val itemResponseLocalRepository = ItemResponseLocalRepository()
        val itemResponse = itemResponseLocalRepository.getById(itemResponseId)
        // A missing row, or a row without an item, is skipped silently.
        if(itemResponse != null && itemResponse.item != null){
            itemResponse.updatedAt = Date()
            itemResponse.isWaitingValidation = true
            itemResponseLocalRepository.update(itemResponse)
        }
    }

}
