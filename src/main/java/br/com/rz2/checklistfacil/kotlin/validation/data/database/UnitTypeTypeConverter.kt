/*
 * UnitType columns hold just the id; reading creates a new UnitType with that id set, and null
 * stays null.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.UnitType

class UnitTypeTypeConverter {
    @TypeConverter
    fun fromUnitType(unitType: UnitType?) = unitType?.id

    @TypeConverter
    fun toUnitType(id: Int?) = id?.let { UnitType().apply { this.id = id } }
}
