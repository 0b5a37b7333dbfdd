/*
 * Converts ChartComboBarApiModel to and from JSON with Moshi, delegating each field to an adapter
 * for its type, including a parameterized List for points. fromJson records in a bit mask which of
 * the four names appeared. From that mask it picks either the plain constructor or the cached
 * default-argument constructor. toJson writes the four fields in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

public class ChartComboBarApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChartComboBarApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "date", "points")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Moshi has no built-in Date adapter, so the Moshi passed in must supply one or building this
   * adapter fails.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  /**
   * The element type is passed through Types so that points are read as ChartComboBarPointApiModel
   * objects rather than maps.
   */
  private val nullableListOfChartComboBarPointApiModelAdapter:
      JsonAdapter<List<ChartComboBarPointApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChartComboBarPointApiModel::class.java), emptySet(), "points")

  @Volatile
  private var constructorRef: Constructor<ChartComboBarApiModel>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChartComboBarApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): ChartComboBarApiModel {
    var id: Int? = null
    var title: String? = null
    var date: Date? = null
    var points: List<ChartComboBarPointApiModel>? = null
    // All bits start set; the branches clear 0x1 to 0x8 for id, title, date and points.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          date = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          points = nullableListOfChartComboBarPointApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // Unknown names are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four bits were cleared. Example: only id and points present leaves
    // 0xfffffff6, so title and date fall back to null.
    return if (mask0 == 0xfffffff0.toInt()) {
      ChartComboBarApiModel(
          id = id,
          title = title,
          date = date,
          points = points
      )
    } else {
      val localConstructor: Constructor<ChartComboBarApiModel> =
          this.constructorRef ?:
          ChartComboBarApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Date::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Kept for later calls, so the reflective lookup normally runs once.
              this.constructorRef = it
          }
      localConstructor.newInstance(
          id,
          title,
          date,
          points,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChartComboBarApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    // Each name is written even when its value is null; whether the pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("points")
    nullableListOfChartComboBarPointApiModelAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
