/*
 * Moshi adapter for UnitsApiModel. fromJson reads the object key by key, fills enabled from
 * "enabled", skips any other key and uses a bit mask to decide whether the default must be
 * applied; toJson always writes the single "enabled" key.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnitsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UnitsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")

    /**
     * Cached reflective constructor; a race on the first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UnitsApiModel>? = null

    override fun fromJson(reader: JsonReader): UnitsApiModel {
        var enabled = false
        // All bits set at the start: each set bit marks a property that was not read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for enabled throws instead of using the default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled",
                        reader
                    )
                    // Clearing bit 0 leaves -2, which marks enabled as read.
                    mask = mask and -2
                }

                -1 -> {
                    // Any key other than "enabled" is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means enabled was present; otherwise the mask -1 tells the default-args constructor
        // to use false.
        if (mask == -2) {
            return UnitsApiModel(enabled)
        }
        // Missing properties take their defaults through the synthetic default-args constructor.
        val localConstructor: Constructor<UnitsApiModel> = this.constructorRef
            ?: UnitsApiModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(enabled, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UnitsApiModel?
    ) {
        // Rejects null; nullSafe is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UnitsApiModel" + ')'
    }
}
