/*
 * Moshi adapter for SessionSiengeResponseApiModel over the keys "enabled" and "modules". While
 * reading, fromJson clears one mask bit per key it sees, and skips unknown keys. A full mask leads
 * to a direct constructor call, and any gap leads to the reflective defaults constructor, looked
 * up once and kept in constructorRef. toJson writes both fields back and rejects a null value.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessionSiengeResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionSiengeResponseApiModel>() {
    /**
     * selectName gives 0 for "enabled" and 1 for "modules", matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "modules")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "enabled")

    private val nullableModulesApiModelAdapter: JsonAdapter<ModulesApiModel?> =
            moshi.adapter(ModulesApiModel::class.java, emptySet(), "modules")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if first calls
     * race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SessionSiengeResponseApiModel>? = null

    /**
     * 51 equals the length of "GeneratedJsonAdapter(SessionSiengeResponseApiModel)".
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SessionSiengeResponseApiModel").append(')')
        }

    override fun fromJson(reader: JsonReader): SessionSiengeResponseApiModel {
        // Starts at false only so the variable can be passed on; if the key is absent, bit 1 stays
        // set and the constructor's default wins.
        var enabled: Boolean? = false
        var modules: ModulesApiModel? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // enabled cannot be null, so a JSON null fails here instead of falling back to
                    // false.
                    enabled = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enabled", "enabled", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    // An explicit null is taken as given and clears bit 1 like any present value.
                    modules = nullableModulesApiModelAdapter.fromJson(reader)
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
        // -4 here means both keys appeared; for example {"modules":null} alone gives -3 and takes
        // the else branch.
        return if (mask0 == 0xfffffffc.toInt()) {
            SessionSiengeResponseApiModel(
                enabled = enabled!!,
                modules = modules
            )
        } else {
            val localConstructor: Constructor<SessionSiengeResponseApiModel> =
                this.constructorRef ?: SessionSiengeResponseApiModel::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType, ModulesApiModel::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults,
            // and the trailing null is the unused marker argument.
            localConstructor.newInstance(
                enabled,
                modules,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SessionSiengeResponseApiModel?) {
        // A null value is not written as JSON null here; callers need nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("modules")
        nullableModulesApiModelAdapter.toJson(writer, value_.modules)
        writer.endObject()
    }
}
