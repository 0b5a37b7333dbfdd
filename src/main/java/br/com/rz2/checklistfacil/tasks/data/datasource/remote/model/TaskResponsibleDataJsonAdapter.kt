/*
 * Converts TaskResponsibleData to and from a JSON object that holds a data array of
 * TaskResponsible entries. fromJson skips unknown keys and throws when data is absent or null.
 * Each element goes through the adapter Moshi supplies for TaskResponsible. toJson writes only the
 * data key.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TaskResponsibleDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskResponsibleData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The list itself is non-null here; element conversion, including any checks on email and
     * name, is left to TaskResponsible's adapter.
     */
    private val listOfTaskResponsibleAdapter: JsonAdapter<List<TaskResponsible>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TaskResponsible::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): TaskResponsibleData {
        var data: List<TaskResponsible>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages report the property as data_ and the JSON key as data.
                0 -> data = listOfTaskResponsibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list; only a missing key fails here.
        return TaskResponsibleData(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskResponsibleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTaskResponsibleAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 41 is the exact result length: 21 for the prefix, 19 for the class name, 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TaskResponsibleData").append(')')
    }
}
