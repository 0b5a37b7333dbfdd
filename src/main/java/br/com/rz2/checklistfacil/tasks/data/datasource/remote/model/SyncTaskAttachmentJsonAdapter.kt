/*
 * Moshi adapter that reads and writes SyncTaskAttachment as a JSON object with two string fields.
 * fromJson matches keys against a prepared options table, skips unknown keys, and rejects null or
 * absent fields. toJson writes both fields in a fixed order through the same shared string
 * adapter.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncTaskAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncTaskAttachment>() {
    /**
     * The index order here must match the branches in fromJson: 0 is fileName and 1 is
     * originalName.
     */
    private val options = JsonReader.Options.of("fileName", "originalName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fileName")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("SyncTaskAttachment").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SyncTaskAttachment {
        var fileName: String? = null
        var originalName: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "fileName",
                        "fileName",
                        reader
                    )

                1 -> originalName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "originalName",
                        "originalName",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The absence checks run only after the whole object is read, so {"fileName":"a.jpg"}
        // fails on originalName.
        return SyncTaskAttachment(
            fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            originalName = originalName ?: throw Util.missingProperty(
                "originalName",
                "originalName",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncTaskAttachment?) {
        // This accepts only non-null values; callers that need to write null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("originalName")
        stringAdapter.toJson(writer, value_.originalName)
        writer.endObject()
    }
}
