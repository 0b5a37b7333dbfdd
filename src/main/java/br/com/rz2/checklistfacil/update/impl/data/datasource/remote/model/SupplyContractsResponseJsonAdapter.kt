/*
 * Reads a JSON object into SupplyContractsResponse by matching each key against the options table.
 * It records which constructor parameters arrived in a bit mask. When every parameter is present
 * it calls the primary constructor. Otherwise it looks up the synthetic defaults constructor once
 * and caches it in constructorRef.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for SupplyContractsResponse; reads and writes a single "enabled" key.
 */
public class SupplyContractsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupplyContractsResponse>() {
    /**
     * Volatile so a constructor found on one thread is visible to others. Racing threads at worst
     * each look it up, and one reference is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SupplyContractsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    /**
     * Uses the boxed Boolean type, so a JSON null reads as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): SupplyContractsResponse {
        var enabled: Boolean? = null
        // Each set bit marks a parameter that keeps its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0 of the mask: -1, all bits set, becomes -2. This marks enabled
                    // as given even when its value was null.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only parameter was present. For example, {"enabled":true} takes this path,
        // while {} leaves -1 and falls through to the defaults constructor.
        if (mask0 == -2) {
            return SupplyContractsResponse(
                enabled = enabled,
            )
        }
        // Absent fields take the defaults of the synthetic constructor.
        val localConstructor: Constructor<SupplyContractsResponse> = this.constructorRef
            ?: SupplyContractsResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With mask -1, the constructor applies the default for enabled, which is null. The
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(enabled, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SupplyContractsResponse?) {
        if (value_ == null) {
            // A null value is refused here. A nullSafe() wrapper is needed to write JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupplyContractsResponse)"
}
