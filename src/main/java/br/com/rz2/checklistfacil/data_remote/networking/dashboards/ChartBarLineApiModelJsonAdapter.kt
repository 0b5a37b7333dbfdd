/*
 * Converts between ChartBarLineApiModel and JSON objects with the keys "title" and "points". The
 * point list is read and written through Moshi's adapter for List<ChartBarPointApiModel>. Each
 * property's adapter is looked up once in the constructor and reused on every call.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChartBarLineApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartBarLineApiModel>() {
    /**
     * The order sets the indices that selectName returns: 0 for "title" and 1 for "points". If you
     * reorder these, update the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "points")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableListOfChartBarPointApiModelAdapter:
            JsonAdapter<List<ChartBarPointApiModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ChartBarPointApiModel::class.java), emptySet(), "points")

    override fun fromJson(reader: JsonReader): ChartBarLineApiModel {
        var title: String? = null
        var points: List<ChartBarPointApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value, and a missing key leaves null.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> points = nullableListOfChartBarPointApiModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChartBarLineApiModel(
                title = title,
                points = points
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartBarLineApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("points")
        nullableListOfChartBarPointApiModelAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 for
     * ChartBarLineApiModel and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ChartBarLineApiModel").append(')')
    }
}
