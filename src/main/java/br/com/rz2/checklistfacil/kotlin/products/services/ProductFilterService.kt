/*
 * Returns the products for a category: with empty search text it gives page 1 of
 * productBL.getListByCategoryPaged, otherwise the result of productBL.searchProducts, copied into
 * a new list. An SQLException from the search is logged through MiscUtils.saveErrorOnDatabase and
 * gives an empty list.
 */
package br.com.rz2.checklistfacil.kotlin.products.services

import br.com.rz2.checklistfacil.businessLogic.ProductBL
import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.utils.MiscUtils
import java.sql.SQLException

class ProductFilterService(private val productBL: ProductBL) {

    fun filterProducts(categoryId: Int, searchText: String): List<Product> {

        val filteredItems = mutableListOf<Product>()

        // retorna da consulta no banco local
        val paginationProductList = productBL.getListByCategoryPaged(categoryId, searchText, 1)
            .takeIf { searchText.isEmpty() }

        // The paged query runs even for non-empty text, but takeIf turns its result into null, so
        // the search runs instead.
        val searchList = paginationProductList ?: try {
            val tempList = productBL.searchProducts(categoryId, searchText)
            tempList
        } catch (e: SQLException) {
            MiscUtils.saveErrorOnDatabase(
                ProductFilterService::class.java.simpleName,
                e.message,
                "Error while filtering products"
            )
            arrayListOf<Product>()
        }

        filteredItems.addAll(searchList)
        return filteredItems.toList()
    }
}
