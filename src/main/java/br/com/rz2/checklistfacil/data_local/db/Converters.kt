/*
 * Converts Date and List<Int> values to and from the Long and JSON-string forms Room can store,
 * with null passing through as null.
 */
package br.com.rz2.checklistfacil.data_local.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.reflect.Type
import java.util.Date

@Instrumented
class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromListInt(value: List<Int>?): String? {
        if (value == null) {
            return null
        }
        // For example, the list [1, 2, 3] is stored as the text "[1,2,3]".
        val gson = Gson()
        return gson.toJson(value)
    }

    @TypeConverter
    fun jsonToIntList(value: String?): List<Int>? {
        // A null column gives null. Text that Gson cannot parse gives an empty list instead, so
        // malformed stored data reads back as [] and not null.
        try {
            val typeToken: Type = object : TypeToken<List<Int>>() {}.type
            return value?.let { Gson().fromJson<List<Int>?>(it, typeToken) }
        } catch (e: Exception) {
            return emptyList()
        }
    }
}
