/*
 * Lets Room store an ItemAnswerWithAi as its id and read back a new ItemAnswerWithAi holding just
 * that id; null stays null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemAnswerWithAi

class ItemAnswerWithAiTypeConverter {
    @TypeConverter
    fun fromItemAnswerWithAi(itemAnswerWithAi: ItemAnswerWithAi?) = itemAnswerWithAi?.id

    @TypeConverter
    fun toItemAnswerWithAi(id: Int?) = id?.let { ItemAnswerWithAi().apply { this.id = id } }
}
