/*
 * Read-only Room DAO for product_category. It returns all rows or the row with a given id, with
 * null when absent.
 */
package br.com.rz2.checklistfacil.repository.room

import androidx.room.Dao
import androidx.room.Query
import br.com.rz2.checklistfacil.entity.ProductCategory

@Dao
interface ProductCategoryDao {

    @Query("SELECT * FROM product_category")
    fun getAll(): List<ProductCategory>

    @Query("SELECT * FROM product_category WHERE id = :id")
    fun getById(id: Int): ProductCategory?

}
