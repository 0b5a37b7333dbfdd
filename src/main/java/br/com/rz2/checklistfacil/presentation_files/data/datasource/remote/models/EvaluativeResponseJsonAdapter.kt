/*
 * Converts EvaluativeResponse to and from a JSON object with keys result and aiFeedback. result
 * goes through Moshi's boxed Int adapter, and aiFeedback goes through the String adapter. fromJson
 * loops over names with selectName, skips unknown ones and clears one mask bit per known key. It
 * builds the object directly when both keys were present and otherwise through the cached defaults
 * constructor. toJson mirrors the key order of options.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNUSED_ANONYMOUS_PARAMETER")
class EvaluativeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EvaluativeResponse>() {
    @Volatile
    private var cachedConstructor: Constructor<EvaluativeResponse>? = null

    /**
     * selectName returns 0 for "result", 1 for "aiFeedback" and -1 for any other name, which
     * drives the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result",
            "aiFeedback")

    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, so the field can hold
     * null.
     */
    private val resultAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "result")


    private val aiFeedbackAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "aiFeedback")


    public override fun fromJson(reader: JsonReader): EvaluativeResponse {
        var result: Int? = null
        var aiFeedback: String? = null

        // The value -1 means all bits are set, so every field is treated as absent until its key
        // is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    aiFeedback = aiFeedbackAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing the bit again has
                    // no further effect.
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives -1 & ~1 & ~2 = 0xfffffffc; any other value means at least one
        // field needs its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EvaluativeResponse(
                result = result,
                aiFeedback = aiFeedback
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EvaluativeResponse> = this.cachedConstructor ?:
                    EvaluativeResponse::class.java.getDeclaredConstructor(Integer::class.javaObjectType,
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            // With {"aiFeedback":"ok"} the mask passed is 0xfffffffd, so bit 0 is set and result
            // falls back to its default null.
            return localConstructor.newInstance(
                result,
                aiFeedback,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are always written, with result first and aiFeedback second, whatever their
     * values.
     */
    public override fun toJson(writer: JsonWriter, value_: EvaluativeResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)

        writer.name("aiFeedback")
        aiFeedbackAdapter.toJson(writer, value_.aiFeedback)

        writer.endObject()
    }

    /**
     * The capacity 40 is the length of "GeneratedJsonAdapter(EvaluativeResponse)".
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("EvaluativeResponse").append(')')
        }
}
