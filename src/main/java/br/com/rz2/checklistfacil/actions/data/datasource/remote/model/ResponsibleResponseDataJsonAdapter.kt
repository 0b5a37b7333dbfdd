/*
 * Converts ResponsibleResponseData to and from a JSON object through Moshi. The constructor gets
 * one delegate adapter per field type from the given Moshi, and both directions pass each field
 * through its delegate. The list delegate uses whichever adapter Moshi has registered for
 * ResponsibleResponse. Absent keys leave fields null.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ResponsibleResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponsibleResponseData>() {
  /**
   * Index order must match the when branches in fromJson: success 0, message 1, code 2, data 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "data")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableListOfResponsibleResponseAdapter: JsonAdapter<List<ResponsibleResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponsibleResponse::class.java),
      emptySet(), "data")

  /**
   * Capacity 45 is the exact length: 21 prefix characters, 23 for the class name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResponsibleResponseData").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ResponsibleResponseData?) {
    // Only a null object is rejected; null fields are written by their delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("data")
    nullableListOfResponsibleResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ResponsibleResponseData? {
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var data: List<ResponsibleResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matching option index, or -1 when no option matches; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableIntAdapter.fromJson(reader)
        3 -> data = nullableListOfResponsibleResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects, so the next loop pass
          // starts on a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields an instance with all four fields null.
    return ResponsibleResponseData(
        success = success,
        message = message,
        code = code,
        data = data
    )
  }
}
