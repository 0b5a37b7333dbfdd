/*
 * Moshi adapter that reads and writes a SensorCentersRequest, whose three properties are all
 * required. Keys are matched against a fixed option table and decoded by per-type delegates into
 * nullable locals. After the object closes, any local that is still null means its key never
 * appeared, and construction fails with missingProperty. An explicit JSON null for a key that is
 * present fails earlier, with unexpectedNull. Writing emits units, status and hasSensors in that
 * order.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SensorCentersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SensorCentersRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "units", "status", "hasSensors"
    )

    /**
     * The list element types are boxed Long and Int because generic lists cannot hold primitives.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "units"
    )

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "status"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasSensors")

    override fun fromJson(reader: JsonReader): SensorCentersRequest {
        var units: List<Long>? = null
        var status: List<Int>? = null
        var hasSensors: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> units =
                    listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                1 -> status =
                    listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> hasSensors =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasSensors", "hasSensors", reader)
            }
        }
        reader.endObject()
        // For example, an object with units [3] and status [1] but no hasSensors key reaches here
        // with hasSensors still null and throws missingProperty for hasSensors.
        return SensorCentersRequest(
            units = units ?: throw Util.missingProperty("units", "units", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            hasSensors = hasSensors ?: throw Util.missingProperty("hasSensors", "hasSensors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SensorCentersRequest?) {
        // Null objects are refused here; wrap the adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("units")
        listOfLongAdapter.toJson(writer, value_.units)
        writer.name("status")
        listOfIntAdapter.toJson(writer, value_.status)
        writer.name("hasSensors")
        booleanAdapter.toJson(writer, value_.hasSensors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SensorCentersRequest" + ")"
}
