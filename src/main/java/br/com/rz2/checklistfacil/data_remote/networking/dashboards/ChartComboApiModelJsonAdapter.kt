/*
 * Maps ChartComboApiModel to and from a JSON object with six optional keys. Each value goes to a
 * Moshi adapter looked up in the constructor, including a nested adapter for
 * ChartComboComboApiModel. fromJson collects values into locals and builds the model once the
 * object ends, so absent keys stay null. toJson names the keys in the fixed order id, type, title,
 * date, combo, locked.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class ChartComboApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartComboApiModel>() {
    /**
     * Each key's position is the index tested in fromJson's when, so keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "date",
            "combo", "locked")

    /**
     * This adapter is shared by id and type. The boxed Int type lets a JSON null through as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Moshi's built-in adapters cover no java.util.Date, so the Moshi passed in needs one
     * registered or this lookup throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "date")

    private val nullableChartComboComboApiModelAdapter: JsonAdapter<ChartComboComboApiModel?> =
            moshi.adapter(ChartComboComboApiModel::class.java, emptySet(), "combo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "locked")

    override fun fromJson(reader: JsonReader): ChartComboApiModel {
        var id: Int? = null
        var type: Int? = null
        var title: String? = null
        var date: Date? = null
        var combo: ChartComboComboApiModel? = null
        var locked: Boolean? = null
        // beginObject fails on a top-level JSON null, since no null check comes before it.
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":7,"extra":1} yields id 7, skips extra through the -1 branch, and
            // leaves the other five null.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> type = nullableIntAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> date = nullableDateAdapter.fromJson(reader)
                4 -> combo = nullableChartComboComboApiModelAdapter.fromJson(reader)
                5 -> locked = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChartComboApiModel(
                id = id,
                type = type,
                title = title,
                date = date,
                combo = combo,
                locked = locked
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartComboApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("combo")
        nullableChartComboComboApiModelAdapter.toJson(writer, value_.combo)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)
        writer.endObject()
    }

    /**
     * 40 = 21 prefix characters + 18 for ChartComboApiModel + the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ChartComboApiModel").append(')')
    }
}
