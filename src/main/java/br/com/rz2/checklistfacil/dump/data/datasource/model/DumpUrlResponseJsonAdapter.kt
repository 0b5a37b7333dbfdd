/*
 * Converts DumpUrlResponse to and from a JSON object with keys url and file, using one shared
 * string adapter for both. fromJson accepts the keys in any order, skips unknown ones and
 * constructs the object only after endObject. toJson throws on a null value and writes url then
 * file.
 */
package br.com.rz2.checklistfacil.dump.data.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DumpUrlResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DumpUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "file")

  /**
   * One String adapter serves both url and file because both fields share that type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = "GeneratedJsonAdapter(${"DumpUrlResponse"})"

  override fun fromJson(reader: JsonReader): DumpUrlResponse {
    var url: String? = null
    var file_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // Error messages name the property file_ and the JSON key file.
        1 -> file_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here; for example, {"url":"a"} throws missingProperty for file.
    return DumpUrlResponse(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        file = file_ ?: throw Util.missingProperty("file_", "file", reader)
    )
  }

  /**
   * Nullable writes need the adapter wrapped with nullSafe(); a bare null throws.
   */
  override fun toJson(writer: JsonWriter, value_: DumpUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("file")
    stringAdapter.toJson(writer, value_.file)
    writer.endObject()
  }
}
