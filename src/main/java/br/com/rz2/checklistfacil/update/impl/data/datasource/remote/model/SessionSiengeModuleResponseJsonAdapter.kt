/*
 * Reads and writes SessionSiengeModuleResponse as a JSON object with id, name and enabled keys
 * through Moshi. fromJson tracks the keys it saw in a bit mask; with all three present it calls
 * the constructor directly, otherwise it calls the cached synthetic defaults constructor so the
 * missing keys take their declared null defaults.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SessionSiengeModuleResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SessionSiengeModuleResponse>() {
    /**
     * Indices 0, 1 and 2 from selectName map to id, name and enabled in the when branches of
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    /**
     * Filled on the first payload that lacks a key and reused afterwards; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<SessionSiengeModuleResponse>? = null

    /**
     * 49 is the exact output length: 21 for the prefix, 27 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SessionSiengeModuleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionSiengeModuleResponse {
        var id: Long? = null
        var name: String? = null
        var enabled: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits cleared. For {"id":1,"name":"x"} bit 0x04 stays
        // set, mask0 is 0xfffffffc, and enabled gets its default null through the reflective
        // constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SessionSiengeModuleResponse(
                id = id,
                name = name,
                enabled = enabled
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SessionSiengeModuleResponse> =
                this.constructorRef ?:
                SessionSiengeModuleResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the looked-up signature: the three fields, the mask as a primitive int,
        // then null for the marker parameter.
        return localConstructor.newInstance(id, name, enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SessionSiengeModuleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the three keys in a fixed order; whether null values appear follows the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
