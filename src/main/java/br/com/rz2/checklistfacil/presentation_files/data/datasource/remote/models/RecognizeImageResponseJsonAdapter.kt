/*
 * Converts between JSON objects and RecognizeImageResponse with Moshi. It delegates each of the
 * three fields to an adapter obtained once from the Moshi instance in the constructor. Reading
 * collects id, evaluative and text in any order into local nullables, skips unknown keys, and
 * builds the response only after the object closes. Writing emits the three fields in a fixed
 * order.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecognizeImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecognizeImageResponse>() {

    /**
     * Order matters: selectName returns 0, 1 or 2 for these keys in this order, and the when
     * branches in fromJson depend on that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "evaluative",
        "text"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val evaluativeResponseAdapter: JsonAdapter<EvaluativeResponse> =
        moshi.adapter(EvaluativeResponse::class.java, emptySet(), "evaluative")

    private val textResponseAdapter: JsonAdapter<TextResponse> =
        moshi.adapter(TextResponse::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RecognizeImageResponse {
        var id: String? = null
        var evaluative: EvaluativeResponse? = null
        var text: TextResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any of the three keys fails at once with unexpectedNull,
            // while a key that never appears fails after endObject with missingProperty.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> evaluative =
                    evaluativeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluative", "evaluative", reader)
                2 -> text = textResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RecognizeImageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            evaluative = evaluative ?: throw Util.missingProperty("evaluative", "evaluative", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecognizeImageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("evaluative")
        evaluativeResponseAdapter.toJson(writer, value.evaluative)

        writer.name("text")
        textResponseAdapter.toJson(writer, value.text)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecognizeImageResponse)"
}
