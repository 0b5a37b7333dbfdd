/*
 * Converts ChartGaugeZoneApiModel to and from a JSON object with the keys id, color and max. Each
 * value goes through a nullable Moshi adapter obtained once at construction. fromJson records in a
 * bitmask which keys it saw. If it saw all three it calls the primary constructor; otherwise it
 * uses Kotlin's default-argument constructor, looked up by reflection and cached. toJson writes
 * the same keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * `ChartGaugeZoneApiModel` JSON adapter.
 *
 * @property nullableIntAdapter Nullable Int adapter : No annotation
 * @property nullableStringAdapter Nullable String adapter : No annotation
 * @property nullableDoubleAdapter Nullable Double adapter : No annotation
 */
class ChartGaugeZoneApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartGaugeZoneApiModel>() {
    /**
     * The order of these names sets the indices selectName returns: 0 is id, 1 is color and 2 is
     * max.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "color", "max")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "color")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "max")
    /**
     * Set by the first read that lacks a key; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChartGaugeZoneApiModel>? = null

    override fun toString(): String = buildString(44) {
                append("GeneratedJsonAdapter(").append("ChartGaugeZoneApiModel").append(')')
            }

    override fun fromJson(reader: JsonReader): ChartGaugeZoneApiModel {
        var id: Int? = null
        var color: String? = null
        var max: Double? = null
        // Every bit starts set and each key read clears its own bit, so a bit still set means that
        // key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null also clears the bit, so null is passed instead of the
                    // default; a repeated key overwrites the earlier value.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    max = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has exactly the low three bits clear, meaning every key was present. With
        // only color read, the mask is -1 and ~2 = 0xfffffffd, so the reflective path below runs
        // and id and max take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return ChartGaugeZoneApiModel(
                id = id,
                color = color,
                max = max
            )
        }
        val localConstructorRef = constructorRef
                ?: ChartGaugeZoneApiModel::class.java.getDeclaredConstructor(java.lang.Integer::class.java,
                        String::class.java, java.lang.Double::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The set bits tell Kotlin which parameters get their default values; the trailing null
        // fills the marker parameter.
        return localConstructorRef.newInstance(
                id,
                color,
                max,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartGaugeZoneApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names are written unconditionally; a null value is dropped or emitted according to
        // the writer's serializeNulls setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("max")
        nullableDoubleAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
