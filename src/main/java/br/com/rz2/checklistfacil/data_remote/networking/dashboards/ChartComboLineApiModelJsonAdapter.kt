/*
 * Reads and writes ChartComboLineApiModel as a JSON object with keys id, title and points through
 * Moshi. The points array is read and written by a Moshi list adapter for
 * List<ChartComboLinePointApiModel>, which hands each element to that class's adapter. As in the
 * other adapters, a bit mask records which keys appeared. The mask then selects between the direct
 * constructor and a cached defaults constructor.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChartComboLineApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartComboLineApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "points")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType keeps the element type, so elements are parsed as
     * ChartComboLinePointApiModel rather than as untyped maps.
     */
    private val nullableListOfChartComboLinePointApiModelAdapter:
            JsonAdapter<List<ChartComboLinePointApiModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChartComboLinePointApiModel::class.java), emptySet(), "points")

    @Volatile
    private var constructorRef: Constructor<ChartComboLineApiModel>? = null

    override fun fromJson(reader: JsonReader): ChartComboLineApiModel {
        var id: Int? = null
        var title: String? = null
        var points: List<ChartComboLinePointApiModel>? = null
        // Bits 0, 1 and 2 stand for id, title and points; a bit still set at the end means that
        // argument is defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // An empty JSON array gives an empty list, while a missing key leaves points
                    // null through the default.
                    points = nullableListOfChartComboLinePointApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == 0xfffffff8.toInt()) {
            return ChartComboLineApiModel(
                id = id,
                title = title,
                points = points
        )
        } else {
            // The Java signature takes List for points because generic types are erased; the int
            // is the mask and the last parameter is the marker.
            val localConstructor: Constructor<ChartComboLineApiModel> = this.constructorRef
                ?: ChartComboLineApiModel::class.java.getDeclaredConstructor(Integer::class.java,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: with only points present the mask is 0xfffffffb, so id and title fall back
            // to null.
            return localConstructor.newInstance(id, title, points, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChartComboLineApiModel?) {
        // Rejects null with a NullPointerException instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("points")
        nullableListOfChartComboLinePointApiModelAdapter.toJson(writer, value_.points)
        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length: 21 prefix characters, 22 for the class name and one parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ChartComboLineApiModel").append(')')
        }
    }
}
