/*
 * Converts DashboardApiModel to and from JSON with Moshi. fromJson requires "id" and records in
 * mask0 which optional keys were seen, so an absent date or items keeps its default while an
 * explicit null stays null. It then builds the object either directly or through the cached
 * defaults constructor, and toJson writes id, date and items in that order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardApiModel>() {
  /**
   * Index order here matches branches 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "items")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "date")

  private val nullableListOfDashboardItemApiModelAdapter: JsonAdapter<List<DashboardItemApiModel>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DashboardItemApiModel::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<DashboardApiModel>? = null

  override fun fromJson(reader: JsonReader): DashboardApiModel {
    // id never clears a bit; its presence is enforced by the null checks below instead.
    var mask0 = -1
    var `id`: Long? = null
    var date: String? = null
    var items: List<DashboardItemApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A value for id that reads as null fails here with unexpectedNull, while an absent key
        // fails later with missingProperty.
        0 -> `id` = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          items = nullableListOfDashboardItemApiModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 has only bits 1 and 2 cleared, meaning date and items were both present; for
    // example, {"id":5} leaves mask0 at -1, so the defaults constructor runs and yields date ""
    // and an empty items list.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DashboardApiModel(
          id = `id` ?: throw Util.missingProperty("id", "id", reader),
          date = date,
          items = items
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DashboardApiModel> =
        this.constructorRef ?:
        DashboardApiModel::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 and the null marker let the constructor apply defaults for every bit still set.
    val `instance` = localConstructor.newInstance(
        `id` ?: throw Util.missingProperty("id", "id", reader),
        date,
        items,
        mask0,
        null
    )
    return `instance`
  }

  override fun toJson(writer: JsonWriter, value_: DashboardApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("items")
    nullableListOfDashboardItemApiModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 39 is 21 characters of prefix, plus 17 of type name, plus 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DashboardApiModel").append(')')
    }
}
