/*
 * Saves an ItemOptionMandatory column as the object's id and restores a new ItemOptionMandatory
 * carrying that id alone, passing null through unchanged.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemOptionMandatory

class ItemOptionMandatoryConverter {
    @TypeConverter
    fun fromItemOptionMandatory(itemOptionMandatory: ItemOptionMandatory?) = itemOptionMandatory?.id

    @TypeConverter
    fun toItemOptionMandatory(id: Int?) = id?.let { ItemOptionMandatory().apply { this.id = id } }
}
