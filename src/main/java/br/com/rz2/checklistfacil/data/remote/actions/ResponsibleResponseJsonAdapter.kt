/*
 * Converts ResponsibleResponse to and from a JSON object with the keys id, name and active, each
 * nullable. fromJson fills the three locals from whichever keys appear and builds the result at
 * the end of the object. toJson always writes all three keys, and writes JSON null for a null
 * field.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ResponsibleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsibleResponse>() {
    /**
     * The order of these names sets the indexes 0 to 2 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "active")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    public override fun fromJson(reader: JsonReader): ResponsibleResponse {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var active: Boolean? = null
        while (reader.hasNext()) {
            // Repeated keys overwrite, so the last value read wins; unknown keys are skipped along
            // with their values.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> active = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key gives null, so an empty object {} decodes to an entry whose three fields
        // are all null.
        return ResponsibleResponse(
                id = id,
                name = name,
                active = active
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResponsibleResponse?) {
        // A null value throws here instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    /**
     * 21 prefix characters plus 19 for the name plus 1 for the parenthesis gives the capacity 41.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ResponsibleResponse").append(')')
    }
}
