/*
 * Converts LoginIdentifierApiModel to and from JSON with Moshi. fromJson reads the object's
 * members in any order into nullable locals, matching each name against a fixed options list, and
 * builds the model only after endObject has consumed the whole object. toJson writes the three
 * members in a fixed order. The per-field adapters are fetched from the Moshi instance once, when
 * this adapter is constructed, and are reused on every call.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginIdentifierApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LoginIdentifierApiModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("username", "appId", "gRecaptchaResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "appId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gRecaptchaResponse")

  override fun fromJson(reader: JsonReader): LoginIdentifierApiModel {
    var username: String? = null
    var appId: Int? = null
    var gRecaptchaResponse: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the member's index in options: 0 is username, 1 is appId, 2 is
      // gRecaptchaResponse, and -1 is any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here, while a key that is absent is
        // only detected after the loop.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        1 -> appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId",
            reader)
        2 -> gRecaptchaResponse = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginIdentifierApiModel(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        appId = appId ?: throw Util.missingProperty("appId", "appId", reader),
        gRecaptchaResponse = gRecaptchaResponse
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: LoginIdentifierApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("appId")
    intAdapter.toJson(writer, value_.appId)
    writer.name("gRecaptchaResponse")
    nullableStringAdapter.toJson(writer, value_.gRecaptchaResponse)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoginIdentifierApiModel").append(')')
  }
}
