/*
 * Reads and writes Meta as a flat JSON object of six integers and one string. fromJson scans keys
 * in any order into nullable locals, skips unknown ones, and builds Meta only once every field has
 * been seen. toJson writes all seven keys in declaration order. This produces input that fromJson
 * accepts back unchanged.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    /**
     * Indices 0 to 6 match the when branches in fromJson, so reordering these names requires
     * reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "from",
        "lastPage", "path", "perPage", "to", "total")

    /**
     * One Int adapter serves all six integer fields. "currentPage" only names the field in Moshi's
     * lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "currentPage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "path")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')') }

    override fun fromJson(reader: JsonReader): Meta {
        // Each null local marks a key not yet read. For example, {"currentPage":1} leaves from
        // null, and construction fails at "from".
        var currentPage: Int? = null
        var from: Int? = null
        var lastPage: Int? = null
        var path: String? = null
        var perPage: Int? = null
        var to: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws immediately, naming both the Kotlin property
                // and the JSON key.
                0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentPage", "currentPage", reader)
                1 -> from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                        "from", reader)
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                        "lastPage", reader)
                3 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                4 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
                        "perPage", reader)
                5 -> to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                        reader)
                6 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                -1 -> {
                    // Unrecognised keys are skipped name and value together, keeping the reader
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so only the first absent one, starting
        // from currentPage, is reported.
        return Meta(
                    currentPage ?: throw Util.missingProperty("currentPage", "currentPage", reader),
                    from ?: throw Util.missingProperty("from", "from", reader),
            lastPage ?: throw Util.missingProperty("lastPage", "lastPage", reader),
            path ?: throw Util.missingProperty("path", "path", reader),
            perPage ?: throw Util.missingProperty("perPage", "perPage", reader),
                    to ?: throw Util.missingProperty("to", "to", reader),
            total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        // Top-level null is refused, so nullable uses need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and each value goes through the same adapter
        // fromJson uses for it.
        writer.beginObject()
        writer.name("currentPage")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("from")
        intAdapter.toJson(writer, value_.from)
        writer.name("lastPage")
        intAdapter.toJson(writer, value_.lastPage)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("perPage")
        intAdapter.toJson(writer, value_.perPage)
        writer.name("to")
        intAdapter.toJson(writer, value_.to)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
