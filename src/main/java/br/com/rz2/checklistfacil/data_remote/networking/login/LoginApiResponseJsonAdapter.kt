/*
 * Reads and writes the login reply as a JSON object with five required keys: success, message,
 * code, errorCode and data. The value adapters are fetched from the given Moshi once, at
 * construction, and reused on every call; code and errorCode share one Int adapter. fromJson
 * gathers values into nullable locals while scanning and builds the response only after the
 * closing brace. toJson writes all five keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import br.com.rz2.checklistfacil.data_remote.networking.sessions.SessionApiModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [LoginApiResponse].
 */
public class LoginApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginApiResponse>() {
  /**
   * Key order fixes the indexes selectName returns: 0 for "success" through 4 for "data", and -1
   * for any other key. Reordering these strings would break the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "errorCode", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val sessionApiModelAdapter: JsonAdapter<SessionApiModel> =
      moshi.adapter(SessionApiModel::class.java, emptySet(), "data")

  /**
   * Capacity 38 is the exact result length: 21 characters of "GeneratedJsonAdapter(", 16 of the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LoginApiResponse").append(')') }

  public override fun fromJson(reader: JsonReader): LoginApiResponse {
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var errorCode: Int? = null
    var data_: SessionApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for any of these keys throws at once instead of counting as
          // missing. A repeated key overwrites the earlier value.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        2 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
              "errorCode", reader)
        }
        4 -> {
          data_ = sessionApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, so extra server keys are ignored rather
          // than failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared. The first such field, in
    // declaration order, throws a JsonDataException naming it.
    return LoginApiResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LoginApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    sessionApiModelAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
