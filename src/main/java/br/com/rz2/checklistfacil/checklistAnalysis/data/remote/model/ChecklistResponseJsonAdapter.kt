/*
 * Reads and writes ChecklistResponse JSON objects with the keys checklistId, name and type.
 * fromJson loops over the object's keys and uses the options table to map each key to an index. It
 * then passes the value to the Long, String or Int adapter obtained from Moshi at construction,
 * and skips unknown keys together with their values. A key given as JSON null fails at once, while
 * a key still absent at endObject fails when the constructor arguments are built. toJson emits the
 * three keys in that fixed order.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistResponse>() {

    /**
     * Positions 0, 1 and 2 drive the when branches in fromJson, so reordering these names requires
     * reordering the branches too.
     */
    private val options = JsonReader.Options.of("checklistId", "name", "type")

    private val checklistIdAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "checklistId"
        )

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    private val typeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "type"
        )

    override fun fromJson(reader: JsonReader): ChecklistResponse {
        var checklistId: Long? = null
        var name: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"checklistId": 7, "extra": 1, "name": "A", "type": 2} the loop sees 0, -1, 1,
            // 2, so extra is dropped and the result is ChecklistResponse(7, "A", 2).
            when (reader.selectName(options)) {
                0 -> checklistId =
                    checklistIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checklistId", "checklistId", reader
                    )

                1 -> name =
                    nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )

                2 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays,
                    // which leaves the reader positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChecklistResponse(
            checklistId
                ?: throw Util.missingProperty("checklistId", "checklistId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("checklistId")
            checklistIdAdapter.toJson(this, value.checklistId)
            name("name")
            nameAdapter.toJson(this, value.name)
            name("type")
            typeAdapter.toJson(this, value.type)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistResponse)"
    }
}
