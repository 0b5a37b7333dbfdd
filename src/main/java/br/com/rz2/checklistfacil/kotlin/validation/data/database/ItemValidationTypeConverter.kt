/*
 * Converts ItemValidation to its id for storage and back into a new ItemValidation holding only
 * that id; null maps to null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemValidation

class ItemValidationTypeConverter {
    @TypeConverter
    fun fromItemValidation(itemValidation: ItemValidation?) = itemValidation?.id

    @TypeConverter
    fun toItemValidation(id: Int?) = id?.let { ItemValidation().apply { this.id = id } }
}
