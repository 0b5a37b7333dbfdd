/*
 * Converts ChartBarApiModel to and from a JSON object with Moshi. fromJson makes one pass over the
 * object's names, matches each against a fixed option table and hands its value to a per-type
 * delegate adapter. toJson writes all five keys in a fixed order. The delegates are looked up from
 * Moshi once, at construction, and reused for every call.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChartBarApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChartBarApiModel>() {
  /**
   * The index order here fixes the branches in fromJson: 0 is id and 4 is lines.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "date",
      "lines")

  /**
   * Shared by id and type; the boxed Int class lets a JSON null decode to null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfChartBarLineApiModelAdapter:
      JsonAdapter<List<ChartBarLineApiModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ChartBarLineApiModel::class.java), emptySet(), "lines")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChartBarApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ChartBarApiModel {
    var id: Int? = null
    var type: Int? = null
    var title: String? = null
    var date: String? = null
    var lines: List<ChartBarLineApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key repeated in the input overwrites the earlier value, so the last one wins.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> type = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> date = nullableStringAdapter.fromJson(reader)
        4 -> lines = nullableListOfChartBarLineApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so extra
          // fields are ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the JSON stay null, for example {"id":3} yields only id=3.
    return ChartBarApiModel(
        id = id,
        type = type,
        title = title,
        date = date,
        lines = lines
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChartBarApiModel?) {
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
    nullableStringAdapter.toJson(writer, value_.date)
    // Null fields still go through the delegates; whether "lines":null appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("lines")
    nullableListOfChartBarLineApiModelAdapter.toJson(writer, value_.lines)
    writer.endObject()
  }
}
