/*
 * Reads and writes one ResponsibleResponse as a JSON object of id, name and active, delegating
 * each value to a Moshi adapter resolved once at construction. fromJson consumes exactly one
 * object and leaves the reader after its closing brace, so the list adapter in the envelope
 * classes can call it repeatedly.
 */
package br.com.rz2.checklistfacil.actions.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ResponsibleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResponsibleResponse>() {
  /**
   * Positions 0 to 2 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "active")

  /**
   * The boxed java.lang.Long type lets the delegate accept and return null; Moshi's primitive long
   * adapter rejects null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  /**
   * 21 prefix characters plus 19 for the name plus 1 parenthesis give 41.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResponsibleResponse").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ResponsibleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are always written, with JSON null for null fields.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ResponsibleResponse? {
    var id: Long? = null
    var name: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":5,"x":1}, id matches index 0 and x gives -1, so x is skipped.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> active = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys leave null fields, so a partial object never fails here.
    return ResponsibleResponse(
        id = id,
        name = name,
        active = active
    )
  }
}
