package br.com.rz2.checklistfacil.kotlin.validation.data.database

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds; a null column is a null date.
 */
class DateConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
