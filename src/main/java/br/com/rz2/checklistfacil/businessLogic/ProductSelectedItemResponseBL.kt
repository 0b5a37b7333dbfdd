/*
 * Adds, lists and removes the products selected for one item within a checklist response. Each
 * change is followed by setItemResponseUpdateDates, which stamps the matching item response.
 * Listing does not touch any dates. Both helpers are created lazily on first use and are then
 * reused for the life of this object.
 */
package br.com.rz2.checklistfacil.businessLogic

import android.content.Context

import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse
import br.com.rz2.checklistfacil.repository.local.ProductSelectedItemResponseLocalRepository

import java.util.Date

class ProductSelectedItemResponseBL(private val context: Context) {

    private val productSelectedItemResponseLocalRepository: ProductSelectedItemResponseLocalRepository by lazy {
        ProductSelectedItemResponseLocalRepository(context)
    }

    private val itemResponseBL: ItemResponseBL by lazy {
        ItemResponseBL()
    }

    private fun setItemResponseUpdateDates(itemId: Long, checklistResponseId: Long) {

        // The Long ids are narrowed with toInt, so a value above Int.MAX_VALUE wraps. For example,
        // 4294967301 becomes 5.
        val itemResponse: ItemResponse =
            itemResponseBL.getItemResponseFromLocalRepository(itemId.toInt(), checklistResponseId.toInt())
        // Using one Date makes date and updatedAt identical.
        val actualDate = Date()
        itemResponse.date = actualDate
        itemResponse.updatedAt = actualDate
        itemResponseBL.updateResponse(itemResponse)
    }

    fun listSelectedItems(checklistResponseId: Long, itemId: Long): List<ProductSelectedItemResponse> {
        return productSelectedItemResponseLocalRepository.getProductSelectedItemResponsesByChecklistId(checklistResponseId, itemId)
    }

    fun delete(productId: Long, checklistResponseId: Long, itemId: Long) {
        // The object carries only the three ids and no name or barcode.
        val productSelectedItemResponse = ProductSelectedItemResponse().apply {
            this.checklistResponseId = checklistResponseId
            this.itemId = itemId
            this.productId = productId
        }
        productSelectedItemResponseLocalRepository.delete(productSelectedItemResponse)
        // The item response is stamped only after the repository delete has returned without
        // throwing.
        setItemResponseUpdateDates(itemId, checklistResponseId)
    }

    fun deleteAll(checklistResponseId: Long, itemId: Long) {
        productSelectedItemResponseLocalRepository.deleteAll(checklistResponseId, itemId)
        setItemResponseUpdateDates(itemId, checklistResponseId)
    }

    fun insert(product: Product, checklistResponseId: Long, itemId: Long) {
        // Name and barcode are copied from the product, so the stored row keeps the values that
        // held at insert time.
        val productSelectedItemResponse = ProductSelectedItemResponse().apply {
            this.checklistResponseId = checklistResponseId
            this.itemId = itemId
            this.productId = product.id
            this.name = product.name
            this.barcode = product.barcode
        }
        productSelectedItemResponseLocalRepository.insert(productSelectedItemResponse)
        setItemResponseUpdateDates(itemId, checklistResponseId)
    }
}
