/*
 * Reads and writes the authentication reply, a JSON object whose only required key is token; other
 * keys are skipped. fromJson holds token while scanning and builds the response after the object
 * ends, while toJson writes just that key.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LoginAuthenticateApiResponse].
 */
public class LoginAuthenticateApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginAuthenticateApiResponse>() {
  /**
   * With a single option, selectName returns 0 for "token" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LoginAuthenticateApiResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LoginAuthenticateApiResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null token throws immediately; a repeated token key keeps the last value.
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A reply with no token key fails here, after the whole object has been consumed.
    return LoginAuthenticateApiResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginAuthenticateApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
