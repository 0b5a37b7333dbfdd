/*
 * Room converter pair: an ItemAnswerWithSensors is saved as its id, and loading builds a fresh
 * ItemAnswerWithSensors with only id set.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensors

class ItemAnswerWithSensorsTypeConverter {
    @TypeConverter
    fun fromItemAnswerWithSensors(itemAnswerWithSensors: ItemAnswerWithSensors?) = itemAnswerWithSensors?.id

    @TypeConverter
    fun toItemAnswerWithSensors(id: Int?) = id?.let { ItemAnswerWithSensors().apply { this.id= id } }

}
