/*
 * Reads and writes ChartBarPointApiModel as a JSON object with the keys "name" and "value". Each
 * key is handled by a nullable Moshi adapter created once per instance. Any other keys are ignored
 * on read.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChartBarPointApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartBarPointApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType gives the boxed java.lang.Double, so a JSON null maps to null instead of
     * failing as a primitive double would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ChartBarPointApiModel {
        var name: String? = null
        var value: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChartBarPointApiModel(
                name = name,
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartBarPointApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named. Whether a null property appears as JSON null or is dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 43 = 21 prefix characters + 21 for ChartBarPointApiModel + the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChartBarPointApiModel").append(')')
    }
}
