/*
 * Converts ActionPlan to and from JSON using camelCase keys, unlike the snake_case keys of the
 * delete request. fromJson scans the object, skips unknown keys and fills locals by option index.
 * It builds the plan only after endObject, so payload is checked once the whole object has been
 * read. categoryId and itemId are optional, but payload must be a non-null string.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ActionPlan].
 */
public class ActionPlanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionPlan>() {
  /**
   * Indices 0, 1 and 2 line up with the cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "itemId", "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  override fun fromJson(reader: JsonReader): ActionPlan {
    var categoryId: String? = null
    var itemId: String? = null
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> categoryId = nullableStringAdapter.fromJson(reader)
      1 -> itemId = nullableStringAdapter.fromJson(reader)
      // A JSON null payload fails here, while a missing payload fails in the constructor call
      // below.
      2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
      }
    }
    reader.endObject()
    // For example, {"itemId":"5"} reaches this point with payload still null and throws
    // missingProperty.
    return ActionPlan(
        categoryId = categoryId,
        itemId = itemId,
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionPlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 21 prefix characters, plus 10 for the type name, plus 1 gives 32.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ActionPlan").append(')')
  }
}
