package br.com.rz2.checklistfacil.repository.local

import android.content.Context
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse
import qg.e_2

class ProductSelectedItemResponseLocalRepository(context: Context) : LocalRepository(context) {
    /**
     * Lazy, so the dao is fetched on first use and not at construction.
     */
    private val dao: e_2<ProductSelectedItemResponse, Int> by lazy {
        database.getDao(ProductSelectedItemResponse::class.java)
    }

    fun insert(productSelectedItemResponse: ProductSelectedItemResponse) {
        dao.create(productSelectedItemResponse)
    }

    /**
     * Removes only the row that matches all three of response, item and product.
     */
    fun delete(productSelectedItemResponse: ProductSelectedItemResponse) {
        dao.C0().apply {
            k()
                .j("checklistResponseId", productSelectedItemResponse.checklistResponseId)
                .c()
                .j("itemId", productSelectedItemResponse.itemId)
                .c()
                .j("productId", productSelectedItemResponse.productId)
        }.l()
    }

    /**
     * Removes every product selected for this item in this response.
     */
    fun deleteAll(checklistResponseId: Long, itemId: Long) {
        dao.C0().apply {
            k()
                .j("checklistResponseId", checklistResponseId)
                .c()
                .j("itemId", itemId)
        }.l()
    }

    fun getProductSelectedItemResponsesByChecklistId(
        checklistResponseId: Long,
        itemId: Long
    ): List<ProductSelectedItemResponse> {
        return dao.t0().k()
            .j("checklistResponseId", checklistResponseId)
            .c()
            .j("itemId", itemId)
            .A()
    }
}
