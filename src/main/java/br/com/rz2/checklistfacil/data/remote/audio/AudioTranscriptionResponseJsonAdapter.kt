/*
 * Converts AudioTranscriptionResponse to and from a JSON object with one string field,
 * transcribedText, and hands the string value to an adapter obtained from Moshi. Reading matches
 * names against a prebuilt options table, skips unknown names, and uses a bit mask to record
 * whether the field was seen. Writing emits the single field and rejects a null value.
 */
package br.com.rz2.checklistfacil.data.remote.audio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AudioTranscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AudioTranscriptionResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("transcribedText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "transcribedText")

    public override fun fromJson(reader: JsonReader): AudioTranscriptionResponse {
        var transcribedText: String? = null
        // Bit 0 set means transcribedText has not been read yet, and -1 starts with every bit set.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    transcribedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transcribedText",
                        "transcribedText", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, the all-seen value checked after
                    // the loop.
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This branch is taken when the field appeared, and the !! cannot fail because a JSON null
        // already threw inside the loop.
        if (_mask0 == 0xfffffffe.toInt()) {
            return AudioTranscriptionResponse(
                transcribedText = transcribedText!!
            )
        } else {
            val _constructorMask = _mask0 and 0x1
            val _arg0 = if (_constructorMask == 0x0) {
                transcribedText!!
            } else {
                // A missing transcribedText key leaves bit 0 set, and since the property has no
                // default, parsing fails here.
                throw Util.missingProperty("transcribedText", "transcribedText", reader)
            }
            return AudioTranscriptionResponse(
                _arg0
            )
        }
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: AudioTranscriptionResponse?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transcribedText")
        stringAdapter.toJson(writer, value_.transcribedText)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AudioTranscriptionResponse").append(')')
    }
}
