/*
 * Keeps the products chosen for an item of a checklist response, one row per product, through an
 * ORMLite DAO.
 */
package br.com.rz2.checklistfacil.repository.local

import android.content.Context
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse
import com.j256.ormlite.dao.Dao

class ProductSelectedItemResponseLocalRepository(context: Context) : LocalRepository(context) {
    /**
     * by lazy defers getDao until the first call, so constructing the repository does not fetch
     * the DAO.
     */
    private val dao: Dao<ProductSelectedItemResponse, Int> by lazy {
        database.getDao(ProductSelectedItemResponse::class.java)
    }

    fun insert(productSelectedItemResponse: ProductSelectedItemResponse) {
        dao.create(productSelectedItemResponse)
    }

    /**
     * Removes only rows that match all three of checklist response, item and product. deleteAll
     * below drops every product of the item.
     */
    fun delete(productSelectedItemResponse: ProductSelectedItemResponse) {
        dao.deleteBuilder().apply {
            where()
                .eq("checklistResponseId", productSelectedItemResponse.checklistResponseId)
                .and()
                .eq("itemId", productSelectedItemResponse.itemId)
                .and()
                .eq("productId", productSelectedItemResponse.productId)
        }.delete()
    }

    fun deleteAll(checklistResponseId: Long, itemId: Long) {
        dao.deleteBuilder().apply {
            where()
                .eq("checklistResponseId", checklistResponseId)
                .and()
                .eq("itemId", itemId)
        }.delete()
    }

    /**
     * Filters by checklist response id and item id.
     */
    fun getProductSelectedItemResponsesByChecklistId(
        checklistResponseId: Long,
        itemId: Long
    ): List<ProductSelectedItemResponse> {
        return dao.queryBuilder().where()
            .eq("checklistResponseId", checklistResponseId)
            .and()
            .eq("itemId", itemId)
            .query()
    }
}
