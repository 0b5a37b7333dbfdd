/*
 * Converts ResponsibleResponseData to and from a JSON object with Moshi; all four fields are
 * nullable. The constructor takes one delegate adapter per field type from Moshi. fromJson reads
 * the keys in any order and builds the object once the reader leaves the object, and toJson writes
 * all four keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ResponsibleResponseDataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsibleResponseData>()
    {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code", "data")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "message")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")
    private val nullableListOfResponsibleResponseAdapter: JsonAdapter<List<ResponsibleResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ResponsibleResponse::class.java),
            emptySet(), "data")

    public override fun fromJson(reader: JsonReader): ResponsibleResponseData {
        reader.beginObject()
        var success: Boolean? = null
        var message: String? = null
        var code: Int? = null
        var data: List<ResponsibleResponse>? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key outside options, and that key and its value are then
            // consumed without being kept.
            when (reader.selectName(options)) {
                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableIntAdapter.fromJson(reader)
                3 -> data = nullableListOfResponsibleResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent, or present with a JSON null, leaves its field null and raises no
        // error.
        return ResponsibleResponseData(
                success = success,
                message = message,
                code = code,
                data = data
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResponsibleResponseData?) {
        // Null is rejected here, not written as JSON null; a nullSafe wrapper is needed for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableListOfResponsibleResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length: 21 characters for the prefix, 23 for the class name and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ResponsibleResponseData").append(')')
    }
    }
