/*
 * Writes a Unit as its id and reads back a new Unit with only that id; null converts to null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.Unit

class UnitTypeConverter {
    @TypeConverter
    fun fromUnit(unit: Unit?) = unit?.id

    @TypeConverter
    fun toUnit(id: Int?) = id?.let { Unit().apply { this.id = id } }
}
