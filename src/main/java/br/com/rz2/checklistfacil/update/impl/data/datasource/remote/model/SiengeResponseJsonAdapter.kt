/*
 * Reads and writes SiengeResponse for Moshi. fromJson fills enabled through a nullable Boolean
 * adapter and modules through the adapter Moshi supplies for ModulesResponse, tracking present
 * keys in a two-bit mask. toJson writes both keys back. When a key is missing, the object is built
 * through the cached default-argument constructor instead of the plain one.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SiengeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SiengeResponse>() {

    @Volatile
    private var constructorRef: Constructor<SiengeResponse>? = null

    /**
     * Index 0 is enabled and index 1 is modules, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "modules")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * The nested modules object is delegated to Moshi's ModulesResponse adapter; a JSON null gives
     * null.
     */
    private val nullableModulesResponseAdapter: JsonAdapter<ModulesResponse?> =
        moshi.adapter(ModulesResponse::class.java, emptySet(), "modules")

    override fun fromJson(reader: JsonReader): SiengeResponse {
        var enabled: Boolean? = null
        var modules: ModulesResponse? = null
        // Each set bit marks a parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    modules = nullableModulesResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both clear. For {"enabled":true}, mask0 ends at -2, so the
        // reflective path runs and modules takes its default.
        if (mask0 == -4) {
            return SiengeResponse(
                enabled = enabled,
                modules = modules,
            )
        }
        // Absent fields take the defaults of the synthetic constructor.
        val localConstructor: Constructor<SiengeResponse> = this.constructorRef
            ?: SiengeResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                ModulesResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // mask0 goes in before the null marker; each set bit makes the constructor use that
        // parameter's default.
        return localConstructor.newInstance(enabled, modules, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SiengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("modules")
        nullableModulesResponseAdapter.toJson(writer, value_.modules)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SiengeResponse)"
}
