/*
 * Reads and writes ChartComboComboApiModel as a JSON object with keys id, title, bar and line
 * through Moshi. The nested bar and line objects go to adapters that Moshi resolves for their own
 * classes, while id and title use boxed nullable adapters. fromJson records in a bit mask which
 * keys appeared. It builds the object directly when all four did, and otherwise through a cached
 * constructor that fills Kotlin defaults. toJson emits the same four keys in that order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChartComboComboApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartComboComboApiModel>() {

    /**
     * Position in this table is the index selectName returns, so it must stay aligned with the
     * four branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "bar", "line")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableChartComboBarApiModelAdapter: JsonAdapter<ChartComboBarApiModel?> =
        moshi.adapter(ChartComboBarApiModel::class.java, emptySet(), "bar")

    private val nullableChartComboLineApiModelAdapter: JsonAdapter<ChartComboLineApiModel?> =
        moshi.adapter(ChartComboLineApiModel::class.java, emptySet(), "line")

    /**
     * Looked up lazily the first time an object has missing keys, then reused on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ChartComboComboApiModel>? = null

    override fun fromJson(reader: JsonReader): ChartComboComboApiModel {
        var id: Int? = null
        var title: String? = null
        var bar: ChartComboBarApiModel? = null
        var line: ChartComboLineApiModel? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as present: the field gets null and its bit is
                    // cleared, which here matches the null default.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    bar = nullableChartComboBarApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    line = nullableChartComboLineApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == 0xfffffff0.toInt()) {
            return ChartComboComboApiModel(
                id = id,
                title = title,
                bar = bar,
                line = line
                )
        } else {
            // With four keys the full mask is 0xfffffff0; for example, an object with only title
            // leaves 0xfffffffd, so id, bar and line take their null defaults.
            val localConstructor: Constructor<ChartComboComboApiModel> = this.constructorRef ?:
                ChartComboComboApiModel::class.java.getDeclaredConstructor(Integer::class.java, String::class.java,
                    ChartComboBarApiModel::class.java, ChartComboLineApiModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            return localConstructor.newInstance(id, title, bar, line, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChartComboComboApiModel?) {
        // Null values are rejected here; callers that need them wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("bar")
        nullableChartComboBarApiModelAdapter.toJson(writer, value_.bar)
        writer.name("line")
        nullableChartComboLineApiModelAdapter.toJson(writer, value_.line)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ChartComboComboApiModel").append(')')
        }
    }
}
