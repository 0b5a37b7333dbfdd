/*
 * Reads and writes StartedChecklistResponseDataUnit as a JSON object through Moshi. fromJson
 * decodes unitId as a nullable Int and name as a nullable String. It clears one mask bit per key
 * it finds and skips unknown keys. If both keys were seen, it uses the primary constructor;
 * otherwise a cached reflected default-argument constructor receives the mask. toJson writes
 * unitId and then name.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class StartedChecklistResponseDataUnitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartedChecklistResponseDataUnit>() {

    /**
     * selectName returns 0 for unitId, 1 for name and -1 for anything else, and fromJson branches
     * on these values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unitId", "name"
    )

    private val unitIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "unitId"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    @Volatile
    private var cachedConstructor: Constructor<StartedChecklistResponseDataUnit>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StartedChecklistResponseDataUnit {
        var unitId: Int? = null
        var name: String? = null
        // Bit 0 tracks unitId and bit 1 tracks name. If a key repeats, the last value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unitId = unitIdAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // In -4 both low bits are cleared. For example, JSON with only unitId gives -1 with bit 1
        // cleared, which is -2, so name falls back to its null default through the reflected
        // constructor.
        return if (mask == -4) {
            StartedChecklistResponseDataUnit(
                unitId = unitId,
                name = name
            )
        } else {
            var constructor: Constructor<StartedChecklistResponseDataUnit>? = cachedConstructor
            if (constructor == null) {
                constructor = StartedChecklistResponseDataUnit::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { cachedConstructor = it }
            }
            // The mask tells Kotlin which parameters take defaults, and the trailing null fills
            // the marker parameter.
            constructor.newInstance(unitId, name, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StartedChecklistResponseDataUnit?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, and for a null property the writer's null settings decide
        // the output.
        writer.beginObject()
        writer.name("unitId")
        unitIdAdapter.toJson(writer, value.unitId)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "StartedChecklistResponseDataUnit" + ")"
    }
}
