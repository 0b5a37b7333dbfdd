/*
 * ItemOption is stored as its id; toChecklist, which Room picks by its types and not its name,
 * rebuilds an ItemOption holding only that id.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemOption

class ItemOptionTypeConverter {
    @TypeConverter
    fun fromItemOption(itemOption: ItemOption?) = itemOption?.id

    @TypeConverter
    fun toChecklist(id: Int?) = id?.let { ItemOption().apply { this.id = id } }
}
