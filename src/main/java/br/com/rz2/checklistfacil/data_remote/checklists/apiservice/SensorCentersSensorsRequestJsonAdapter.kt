/*
 * Moshi adapter for SensorCentersSensorsRequest, in which sensorCenterId and measurementTypes are
 * required and hasLastValue is optional. Reading matches keys against a fixed option table and
 * decodes each one with its delegate into a nullable local. After the object closes, it checks
 * that both required locals were set. A JSON null for a required key throws unexpectedNull at
 * once, while a missing required key throws missingProperty at construction. Writing always names
 * all three keys in declaration order.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SensorCentersSensorsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SensorCentersSensorsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "sensorCenterId", "measurementTypes", "hasLastValue"
    )

    /**
     * The primitive int delegate reads the number as an Int, so a non-integer value fails inside
     * this delegate.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sensorCenterId")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "measurementTypes"
        )

    /**
     * A boxed Boolean delegate is used so that a JSON null decodes to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasLastValue")

    override fun fromJson(reader: JsonReader): SensorCentersSensorsRequest {
        var sensorCenterId: Int? = null
        var measurementTypes: List<Int>? = null
        var hasLastValue: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sensorCenterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sensorCenterId",
                        "sensorCenterId",
                        reader
                    )
                1 -> measurementTypes = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "measurementTypes",
                        "measurementTypes",
                        reader
                    )
                // There is no null check here: a JSON null and a missing key both leave
                // hasLastValue null.
                2 -> hasLastValue = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, sensorCenterId 7 with measurementTypes [1, 2] and no hasLastValue builds a
        // request with hasLastValue null; leaving out sensorCenterId instead throws
        // missingProperty.
        return SensorCentersSensorsRequest(
            sensorCenterId = sensorCenterId ?: throw Util.missingProperty(
                "sensorCenterId",
                "sensorCenterId",
                reader
            ),
            measurementTypes = measurementTypes ?: throw Util.missingProperty(
                "measurementTypes",
                "measurementTypes",
                reader
            ),
            hasLastValue = hasLastValue
        )
    }

    override fun toJson(writer: JsonWriter, value_: SensorCentersSensorsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sensorCenterId")
        intAdapter.toJson(writer, value_.sensorCenterId)
        writer.name("measurementTypes")
        listOfIntAdapter.toJson(writer, value_.measurementTypes)
        // A null hasLastValue is passed to the writer as null; whether the key survives depends on
        // the writer's serializeNulls setting.
        writer.name("hasLastValue")
        nullableBooleanAdapter.toJson(writer, value_.hasLastValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SensorCentersSensorsRequest" + ")"
}
