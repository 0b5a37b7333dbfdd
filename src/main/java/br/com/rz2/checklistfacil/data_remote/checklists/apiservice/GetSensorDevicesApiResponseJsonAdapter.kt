/*
 * Moshi adapter that turns a JSON object into a GetSensorDevicesApiResponse and back. Reading
 * walks the object once and matches keys against a fixed option table. Each match is decoded by
 * that field's delegate adapter, and a bit mask records which keys appeared. When all three keys
 * appeared, the primary constructor is called. Otherwise a constructor found by reflection
 * receives the mask, so the parameters that were not set get their declared defaults. Writing
 * emits the three fields in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSensorDevicesApiResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetSensorDevicesApiResponse>() {

    /**
     * The index order here (success 0, status 1, data 2) is what selectName returns, and both the
     * when branches and the mask bits rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success", "status", "data"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableListOfSensorDeviceApiResponseAdapter: JsonAdapter<List<SensorDeviceApiResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SensorDeviceApiResponse::class.java
            ), emptySet(), "data"
        )

    /**
     * The constructor is looked up on the first partial read and reused after that. It is volatile
     * so a value stored by one thread is seen by others, though two threads may each do the lookup
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<GetSensorDevicesApiResponse>? = null

    override fun fromJson(reader: JsonReader): GetSensorDevicesApiResponse {
        var success: Boolean? = null
        var status: String? = null
        var data: List<SensorDeviceApiResponse>? = null
        reader.beginObject()
        // Each property read clears its bit; the default constructor fills the rest
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields from the
                    // server don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    data = nullableListOfSensorDeviceApiResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 2 cleared is 0xfffffff8, meaning every key was present, even if its
        // value was null. For example, if only success and data are present the mask is
        // 0xfffffffa; bit 1 stays set, so status falls back to its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return GetSensorDevicesApiResponse(
                success = success,
                status = status,
                data = data
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<GetSensorDevicesApiResponse> =
                this.constructorRef ?: GetSensorDevicesApiResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the primary one.
            return localConstructor.newInstance(
                success,
                status,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetSensorDevicesApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always named, even for null values; whether a null field is kept in the output
        // depends on the writer's serializeNulls setting.
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableListOfSensorDeviceApiResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetSensorDevicesApiResponse" + ")"
}
