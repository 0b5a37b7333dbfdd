/*
 * Reads and writes StartedChecklistResponseDataChecklist as a JSON object through Moshi. fromJson
 * decodes checklsitId and type with one nullable Int adapter and name with a nullable String
 * adapter. Each key it reads clears a bit in a mask, and unknown keys are skipped. A full mask
 * uses the primary constructor; a partial one goes to a cached reflected default-argument
 * constructor. toJson writes the three properties back in fixed order.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class StartedChecklistResponseDataChecklistJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartedChecklistResponseDataChecklist>() {

    /**
     * Index 0, 1 or 2 returned by selectName follows this order, and -1 means a key outside the
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "checklsitId", "name", "type"
    )

    /**
     * This adapter also serves the type property, since both properties are Int?.
     */
    private val checklsitIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "checklsitId"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    @Volatile
    private var cachedConstructor: Constructor<StartedChecklistResponseDataChecklist>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StartedChecklistResponseDataChecklist {
        var checklsitId: Int? = null
        var name: String? = null
        var type: Int? = null
        // Bit 0 stands for checklsitId, bit 1 for name and bit 2 for type. A bit left set means
        // that key was missing, and a repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checklsitId = checklsitIdAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    type = checklsitIdAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // In -8 only the low three bits are cleared, so all three keys were present. For example,
        // JSON holding only name gives -1 with bit 2 cleared, which is -3, so checklsitId and type
        // take their null defaults through the reflected constructor.
        return if (mask == -8) {
            StartedChecklistResponseDataChecklist(
                checklsitId = checklsitId,
                name = name,
                type = type
            )
        } else {
            var constructor: Constructor<StartedChecklistResponseDataChecklist>? = cachedConstructor
            if (constructor == null) {
                constructor = StartedChecklistResponseDataChecklist::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { cachedConstructor = it }
            }
            // The set bits in mask select which parameters use their defaults, and the final null
            // fills the marker parameter.
            constructor.newInstance(checklsitId, name, type, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StartedChecklistResponseDataChecklist?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is still passed to its adapter, and the writer's null settings decide
        // whether it appears.
        writer.beginObject()
        writer.name("checklsitId")
        checklsitIdAdapter.toJson(writer, value.checklsitId)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("type")
        checklsitIdAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "StartedChecklistResponseDataChecklist" + ")"
    }
}
