/*
 * Converts ChartNumberApiModel to and from a JSON object with seven keys. A single nullable Int
 * adapter handles id, type and valueType, and a single nullable String adapter handles the other
 * four. fromJson tracks the keys it has seen in a bitmask. If every key appeared it calls the
 * primary constructor; otherwise it calls Kotlin's default-argument constructor through a
 * reflective lookup that is cached. toJson writes all seven keys in declaration order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `ChartNumberApiModel` JSON adapter.
 *
 * @property nullableIntAdapter Nullable Int adapter : No annotation
 * @property nullableStringAdapter Nullable String adapter : No annotation
 */
class ChartNumberApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartNumberApiModel>() {
    /**
     * selectName returns an index into this list, 0 for id through 6 for valueType, and the
     * branches in fromJson follow that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "date",
            "icon", "value", "valueType")
    /**
     * Three fields share this adapter; the name passed here has no effect on how type or valueType
     * are parsed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")
    /**
     * Stays null until a read arrives with a key missing; volatile so the cached constructor
     * becomes visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChartNumberApiModel>? = null

    /**
     * A capacity of 41 is the exact length of the resulting text, so the builder never needs to
     * grow.
     */
    override fun toString(): String = buildString(41) {
                append("GeneratedJsonAdapter(").append("ChartNumberApiModel").append(')')
            }

    override fun fromJson(reader: JsonReader): ChartNumberApiModel {
        var id: Int? = null
        var type: Int? = null
        var title: String? = null
        var date: String? = null
        var icon: String? = null
        var value: String? = null
        var valueType: Int? = null
        // Bit n stands for option n. It stays set when that key never appears and is cleared as
        // soon as the key is read, even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    valueType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                -1 -> {
                    // Unknown keys have both their name and value consumed, so the next hasNext
                    // and selectName start at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits clear, meaning all seven keys were present.
        // With only id and value read, the mask is -1 and ~1 and ~32 = 0xffffffde, which fails
        // this test, and the five missing fields take their defaults.
        if (mask0 == 0xffffff80.toInt()) {
            return ChartNumberApiModel(
                id = id,
                type = type,
                title = title,
                date = date,
                icon = icon,
                value = value,
                valueType = valueType
            )
        }
        // The parameter types must match the data class fields one for one, with boxed Integer for
        // Int?, followed by the Int mask and the marker type.
        val localConstructorRef = constructorRef
                ?: ChartNumberApiModel::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                        java.lang.Integer::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, java.lang.Integer::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        // The mask selects which arguments are replaced by defaults; the null passed last fills
        // the marker parameter.
        return localConstructorRef.newInstance(
                id,
                type,
                title,
                date,
                icon,
                value,
                valueType,
                mask0,
                null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChartNumberApiModel?,
    ) {
        // A null model is rejected instead of being written as JSON null; nullSafe() wraps this
        // adapter to handle null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null; whether the pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("valueType")
        nullableIntAdapter.toJson(writer, value_.valueType)
        writer.endObject()
    }
}
