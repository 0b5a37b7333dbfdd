/*
 * Reads and writes SessionSiengeModuleApiModel as a JSON object with keys "name" and "enabled" for
 * Moshi. fromJson accepts the keys in any order and records in a bitmask which ones it saw. It
 * then builds the object through the primary constructor, or through the Kotlin defaults
 * constructor found by reflection and cached when a key was absent. toJson always writes both keys
 * in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessionSiengeModuleApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionSiengeModuleApiModel>() {
    /**
     * The order here sets the indexes: selectName returns 0 for "name" and 1 for "enabled", which
     * the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "enabled")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<SessionSiengeModuleApiModel>? = null

    /**
     * The capacity of 49 is the exact length of
     * "GeneratedJsonAdapter(SessionSiengeModuleApiModel)".
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SessionSiengeModuleApiModel").append(')')
        }

    override fun fromJson(reader: JsonReader): SessionSiengeModuleApiModel {
        var name: String? = null
        var enabled: Boolean? = false
        // All bits start set, and reading a key clears its bit (bit 0 is name, bit 1 is enabled),
        // so a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the result holds null rather than the
                    // default.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // A JSON null for enabled throws a JsonDataException naming the field instead
                    // of using the default.
                    enabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, which has both low bits cleared, so every key was present and the
        // plain constructor is enough.
        return if (mask0 == 0xfffffffc.toInt()) {
            SessionSiengeModuleApiModel(
                name = name,
                enabled = enabled!!
            )
        } else {
            // Example: {"enabled":true} leaves mask0 at -3, so this path passes the mask and name
            // takes its default; the final null fills the marker parameter.
            val localConstructor: Constructor<SessionSiengeModuleApiModel> =
                this.constructorRef ?: SessionSiengeModuleApiModel::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                enabled,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionSiengeModuleApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
