/*
 * Converts MetaResponse to and from JSON with one shared nullable Int adapter and no
 * required-field checks. A missing or null field never raises an error here and simply leaves its
 * value null.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPage", "lastPage")

  /**
   * Uses the boxed Integer type so that null passes through, and this single instance serves both
   * fields.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "currentPage")

  override fun fromJson(reader: JsonReader): MetaResponse {
    var currentPage: Int? = null
    var lastPage: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentPage = nullableIntegerAdapter.fromJson(reader)
        1 -> lastPage = nullableIntegerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields MetaResponse(currentPage = null, lastPage = null).
    return MetaResponse(
        currentPage = currentPage,
        lastPage = lastPage
    )
  }

  /**
   * Only a null MetaResponse itself is rejected, while null fields are passed on to the Int
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: MetaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentPage")
    nullableIntegerAdapter.toJson(writer, value_.currentPage)
    writer.name("lastPage")
    nullableIntegerAdapter.toJson(writer, value_.lastPage)
    writer.endObject()
  }

  /**
   * A capacity of 34 is 21 prefix characters, plus 12 for the class name, plus 1 parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MetaResponse").append(')') }
}
