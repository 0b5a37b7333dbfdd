/*
 * Converts ResponsibleResponsePayload to and from JSON with Moshi. Unlike the other fields, data
 * is non-nullable. Decoding fails if its key is missing or holds null, while the four paging
 * numbers may be absent. The ResponsibleResponse entries in the list are decoded by whatever
 * adapter Moshi resolves for that type.
 */
package br.com.rz2.checklistfacil.data.remote.actions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ResponsibleResponsePayloadJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsibleResponsePayload>() {
    /**
     * Indexes 0 to 3 are the paging integers and index 4 is data, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "lastPage", "perPage", "total",
            "data")
    /**
     * One nullable Int adapter serves all four paging fields, because they share a type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "currentPage")
    /**
     * This list adapter is typed as non-null, so a null it returns is treated as an error at the
     * call site.
     */
    private val listOfResponsibleResponseAdapter: JsonAdapter<List<ResponsibleResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ResponsibleResponse::class.java),
            emptySet(), "data")

    public override fun fromJson(reader: JsonReader): ResponsibleResponsePayload {
        reader.beginObject()
        var currentPage: Int? = null
        var lastPage: Int? = null
        var perPage: Int? = null
        var total: Int? = null
        var data: List<ResponsibleResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = nullableIntAdapter.fromJson(reader)
                1 -> lastPage = nullableIntAdapter.fromJson(reader)
                2 -> perPage = nullableIntAdapter.fromJson(reader)
                3 -> total = nullableIntAdapter.fromJson(reader)
                // An explicit "data": null throws at once, naming the Kotlin property and the JSON
                // key in the message.
                4 -> data = listOfResponsibleResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResponsibleResponsePayload(
                currentPage = currentPage,
                lastPage = lastPage,
                perPage = perPage,
                total = total,
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ResponsibleResponsePayload?) {
        // As in the sibling adapters, a null payload throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        nullableIntAdapter.toJson(writer, value_.currentPage)
        writer.name("lastPage")
        nullableIntAdapter.toJson(writer, value_.lastPage)
        writer.name("perPage")
        nullableIntAdapter.toJson(writer, value_.perPage)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("data")
        listOfResponsibleResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity 48 is 21 prefix characters plus 26 for the name plus 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ResponsibleResponsePayload").append(')')
    }
}
