/*
 * Reads and writes the measurement JSON object with Moshi, using the keys "measuredAt" and
 * "value". fromJson matches each key against a prebuilt options table and decodes it with a
 * nullable delegate adapter. It also clears that field's bit in a mask, which records which keys
 * were present. If both keys were present, it calls the plain constructor. Otherwise it calls a
 * reflected defaults constructor, caches it in a volatile field, and passes the mask so that
 * absent fields take their declared defaults.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSensorDeviceUnitMeasurementApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSensorDeviceUnitMeasurementApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("measuredAt", "value")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "measuredAt")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<GetSensorDeviceUnitMeasurementApiResponse>? = null

    override fun toString(): String {
        return buildString(63) {
            append("GeneratedJsonAdapter(").append("GetSensorDeviceUnitMeasurementApiResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetSensorDeviceUnitMeasurementApiResponse {
        var measuredAt: String? = null
        var value: Double? = null
        // All bits start set. Bit 0 stands for measuredAt and bit 1 for value. A cleared bit means
        // the key was present, even if its value was a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    measuredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are consumed whole, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both bits are cleared, the mask is -1 & ~1 & ~2 = -4. If only "value" was present,
        // the mask is -3, and bit 0 tells the defaults constructor to fill measuredAt.
        if (mask0 == -4) {
            return GetSensorDeviceUnitMeasurementApiResponse(
                measuredAt = measuredAt,
                value = value
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = GetSensorDeviceUnitMeasurementApiResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(measuredAt, value, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetSensorDeviceUnitMeasurementApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("measuredAt")
        nullableStringAdapter.toJson(writer, value_.measuredAt)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
