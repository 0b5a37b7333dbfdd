/*
 * Converts a JSON object into a ChartGaugeApiModel and back through Moshi. Building the adapter
 * asks the given Moshi for one nested adapter per property type, and id and type share the Int
 * adapter. fromJson reads keys in any order and records in a bit mask which ones appeared. It then
 * calls either the primary constructor or Kotlin's default-argument constructor, which is found by
 * reflection and cached in constructorRef. toJson writes all seven keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ChartGaugeApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChartGaugeApiModel>() {
    /**
     * The order of keys here fixes the index that selectName returns, and that index picks both
     * the branch and the mask bit in fromJson, so inserting a key shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "title",
            "date",
            "zones",
            "value",
            "locked",
        )

    /**
     * The boxed Int type lets JSON null become null, and the last argument labels the property in
     * Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must already have one or this
     * lookup throws when the adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "date",
        )

    private val nullableListOfChartGaugeZoneApiModelAdapter: JsonAdapter<List<ChartGaugeZoneApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChartGaugeZoneApiModel::class.java,
            ),
            emptySet(),
            "zones",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "value",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "locked",
        )

    @Volatile
    private var constructorRef: Constructor<ChartGaugeApiModel>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("ChartGaugeApiModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ChartGaugeApiModel {
        reader.beginObject()
        var id: Int? = null
        var type: Int? = null
        var title: String? = null
        var date: Date? = null
        var zones: List<ChartGaugeZoneApiModel>? = null
        var valueDouble: Double? = null
        var locked: Boolean? = null
        // Starts with all bits set; reading a key clears its own bit (bit 0 for id up to bit 6 for
        // locked), so any bit still set marks an absent key.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null still
                    // clears the bit, so that property is kept as null rather than defaulted.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffe.toInt()
                }

                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffb.toInt()
                }

                3 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffff7.toInt()
                }

                4 -> {
                    zones = nullableListOfChartGaugeZoneApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xffffffef.toInt()
                }

                5 -> {
                    valueDouble = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xffffffdf.toInt()
                }

                6 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means the low seven bits are all cleared, so every key appeared; for example,
        // a body lacking only locked leaves the mask at 0xffffffc0 and takes the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            return ChartGaugeApiModel(
                id = id,
                type = type,
                title = title,
                date = date,
                zones = zones,
                value = valueDouble,
                locked = locked,
            )
        } else {
            // Kotlin's default-argument constructor takes the real arguments, then an Int whose
            // set bits select the declared defaults, then a marker slot.
            val localConstructor: Constructor<ChartGaugeApiModel> =
                this.constructorRef ?:
                    ChartGaugeApiModel::class.java
                        .getDeclaredConstructor(
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            String::class.java,
                            Date::class.java,
                            List::class.java,
                            Double::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Passing mask0 gives each missing property its declared default, which is null for
            // every property of this model.
            return localConstructor.newInstance(
                id,
                type,
                title,
                date,
                zones,
                valueDouble,
                locked,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChartGaugeApiModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, null or not; for a JSON null the writer drops both the name and
        // the value unless serializeNulls is on.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("zones")
        nullableListOfChartGaugeZoneApiModelAdapter.toJson(writer, value_.zones)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)
        writer.endObject()
    }
}
