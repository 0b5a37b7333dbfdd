/*
 * Room converters that write a State as its id and read it back as a new State with only id set.
 */
package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import br.com.rz2.checklistfacil.entity.State

class StateTypeConverter {
    @TypeConverter
    fun fromState(state: State?) = state?.id

    @TypeConverter
    fun toState(id: Int?) = id?.let { State().apply { this.id = id } }
}
