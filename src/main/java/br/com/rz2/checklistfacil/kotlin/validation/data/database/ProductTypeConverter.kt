/*
 * Stores a Product as its id; reading widens the stored Int with toLong, so 7 becomes a new
 * Product whose id is 7L.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.Product

class ProductTypeConverter {
    @TypeConverter
    fun fromProduct(product: Product?) = product?.id

    @TypeConverter
    fun toProduct(id: Int?) = id?.let { Product().apply { this.id = id.toLong() } }
}
