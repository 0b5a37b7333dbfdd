/*
 * Moshi adapter that reads and writes ValidateTokenRequest as a JSON object with one required
 * string field, token.
 */
package br.com.rz2.checklistfacil.common.security.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateTokenRequest>() {
  /**
   * This is a prebuilt name list: selectName returns 0 for "token" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ValidateTokenRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValidateTokenRequest {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated token key overwrites the earlier value. For example,
      // {"token":"a","x":1,"token":"b"} gives token "b", and "x" is skipped.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, while an explicit JSON null has already thrown inside the loop.
    return ValidateTokenRequest(
      token = token ?: throw Util.missingProperty("token", "token", reader),
    )
  }

  /**
   * Writes exactly one name, so the output looks like {"token":"abc"}. A null request is rejected
   * rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ValidateTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
