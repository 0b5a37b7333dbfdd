/*
 * Reads and writes the sensor unit list response with Moshi, using the keys "success", "status"
 * and "data". fromJson decodes each recognised key with its delegate adapter and clears one mask
 * bit per key seen. When all three keys were present, it builds the object directly. Otherwise it
 * calls the reflected defaults constructor, which is looked up on first need and then reused
 * through the volatile cache, so missing fields receive their declared defaults. toJson writes the
 * three names in declaration order and rejects a null root object.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSensorDeviceUnitsApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSensorDeviceUnitsApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "status", "data")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "status")
    /**
     * Built from a parameterized List<SensorDeviceUnitApiResponse> type, so that Moshi decodes
     * each array element with that element's own adapter.
     */
    private val nullableListOfSensorDeviceUnitApiResponseAdapter = moshi.adapter<List<SensorDeviceUnitApiResponse>>(
        Types.newParameterizedType(
            List::class.java,
            SensorDeviceUnitApiResponse::class.java
        ), emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<GetSensorDeviceUnitsApiResponse>? = null

    override fun toString(): String {
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("GetSensorDeviceUnitsApiResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetSensorDeviceUnitsApiResponse {
        var success: Boolean? = null
        var status: String? = null
        var data: List<SensorDeviceUnitApiResponse>? = null
        // Bit 0 tracks success, bit 1 tracks status and bit 2 tracks data. A bit is cleared when
        // its key appears, even if the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableListOfSensorDeviceUnitApiResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys present gives -1 & ~1 & ~2 & ~4 = -8. If only "data" was present, the
        // mask is -5, and the defaults constructor fills success and status.
        if (mask0 == -8) {
            return GetSensorDeviceUnitsApiResponse(
                success = success,
                status = status,
                data = data
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter types match the defaults constructor: the three field types, an int
            // mask, and the marker type.
            constructorRef = GetSensorDeviceUnitsApiResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker parameter. Because of the set mask bits, an absent
        // "success" becomes false, while an explicit JSON null stays null.
        return constructorRef.newInstance(success, status, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: GetSensorDeviceUnitsApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableListOfSensorDeviceUnitApiResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
