/*
 * Reads and writes TextResponse with Moshi, tracking whether "result" appeared so that an absent
 * key gets the data class default instead of an explicit value.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TextResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * Cached after the first reflective lookup, and volatile so that other threads see the stored
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<TextResponse>? = null

    override fun fromJson(reader: JsonReader): TextResponse {
        reader.beginObject()
        var result: String? = null
        // Bit 0 starts set and is cleared when "result" is read: for example, {"result":"a"}
        // leaves mask at 0xfffffffe (-2), while {} leaves it at -1.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here, unlike the fields in
                    // RecognizeImageResponseJsonAdapter, because result is nullable.
                    result = resultAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == 0xfffffffe.toInt()) {
            return TextResponse(result)
        }

        // Falls back to the synthetic defaults constructor when "result" was absent
        val constructor = constructorRef ?: TextResponse::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            constructorRef = it
        }

        // The mask tells the constructor which parameters to replace with their defaults, and the
        // trailing null fills the marker parameter.
        return constructor.newInstance(result, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TextResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TextResponse)"
}
