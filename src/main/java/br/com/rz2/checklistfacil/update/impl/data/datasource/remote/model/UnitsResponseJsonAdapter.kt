/*
 * Converts UnitsResponse to and from a JSON object whose only key is "enabled", with the Boolean
 * handled by Moshi's nullable Boolean adapter. While reading, a bit mask records whether "enabled"
 * appeared. When it did, the primary constructor is called directly. When it did not, a
 * constructor that also takes the mask and a marker is looked up by reflection, cached, and
 * called, so the class default applies to the absent field.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class UnitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnitsResponse>() {

    /**
     * selectName returns 0 for "enabled" and -1 for any key not listed here.
     */
    private val options = JsonReader.Options.of("enabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    /**
     * Concurrent first reads may each look up the constructor; whichever write lands last is kept,
     * and both are the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UnitsResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UnitsResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: UnitsResponse?) {
        // Null is rejected here, so a nullable UnitsResponse must go through a nullSafe() wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UnitsResponse {
        var enabled: Boolean? = null
        // All bits start set, and a set bit means "use the default". Reading "enabled" clears bit
        // 0, so the mask becomes -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra server fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only -2 means "enabled" was present, even when its value was JSON null.
        return if (mask0 == -2) {
            // fast path (all args present):
            UnitsResponse(
                enabled = enabled,
            )
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                @Suppress("RemoveExplicitTypeArguments")
                constructor = UnitsResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = constructor
            }
            // The null marker argument is the one the lookup above requires. A mask of -1 makes
            // the constructor use the default for enabled.
            constructor.newInstance(
                enabled,
                mask0,
                null,
            )
        }
    }
}
