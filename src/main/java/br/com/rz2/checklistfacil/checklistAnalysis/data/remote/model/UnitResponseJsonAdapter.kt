/*
 * Converts UnitResponse to and from JSON with Moshi. fromJson reads an object key by key, matches
 * each name against options by index and hands the value to a per-type adapter taken from the
 * Moshi instance at construction. toJson writes the four fields in a fixed order. unitId and name
 * must be present and non-null, while latitude and longitude may be missing or null.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnitResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 unitId, 1 name, 2 latitude,
     * 3 longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unitId",
        "name",
        "latitude",
        "longitude",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "unitId",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    // Shared by latitude and longitude
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "latitude",
        )

    override fun fromJson(reader: JsonReader): UnitResponse {
        // Locals start as null so that a key missing from the JSON can be detected after the loop.
        var unitId: Long? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A unitId that is present but null fails here; an absent unitId fails later,
                    // when the object is built.
                    unitId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unitId", "unitId", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }

                // The adapter is typed with the boxed Double, so a JSON null is stored as null
                // with no check, and a missing key also leaves null.
                2 -> latitude = doubleAdapter.fromJson(reader)

                3 -> longitude = doubleAdapter.fromJson(reader)

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped; an extra key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checking required fields only after endObject lets the keys arrive in any order.
        return UnitResponse(
            unitId = unitId ?: throw Util.missingProperty("unitId", "unitId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnitResponse?) {
        // A null value is rejected; callers that need to write null must use a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unitId")
        longAdapter.toJson(writer, value_.unitId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * A capacity of 34 equals the output length: 21 for the prefix, 12 for UnitResponse, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UnitResponse").append(')')
    }
}
