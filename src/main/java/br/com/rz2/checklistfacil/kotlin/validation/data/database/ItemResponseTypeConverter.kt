/*
 * ItemResponse is stored as its id; toChecklist, which Room picks by its types and not its name,
 * rebuilds an ItemResponse holding only that id.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemResponse

class ItemResponseTypeConverter {
    @TypeConverter
    fun fromItemResponse(itemResponse: ItemResponse?) = itemResponse?.id

    @TypeConverter
    fun toChecklist(id: Int?) = id?.let { ItemResponse().apply { this.id = id } }
}
