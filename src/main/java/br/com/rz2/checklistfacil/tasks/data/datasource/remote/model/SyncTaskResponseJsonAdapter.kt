/*
 * Converts SyncTaskResponse to and from a JSON object whose only key is id. fromJson skips any
 * other key and throws if id is absent or null. toJson throws on a null value unless the adapter
 * is wrapped with nullSafe.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SyncTaskResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncTaskResponse>() {
    /**
     * Case 0 in fromJson refers to the single name listed here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): SyncTaskResponse {
        var id: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence of id is detected only here, after the whole object has been read.
        return SyncTaskResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncTaskResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 38 is the exact result length: 21 for the prefix, 16 for the class name, 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SyncTaskResponse").append(')')
    }
}
