/*
 * Converts LoginResponse to and from a JSON object, handing each value to a nullable Moshi
 * adapter. fromJson records which of the five keys appeared in a bitmask. If all five appeared, it
 * builds the object through the plain constructor. Otherwise it uses Kotlin's default-argument
 * constructor, found by reflection and cached in constructorRef, so absent keys take their
 * declared defaults.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  /**
   * Key order fixes the indexes selectName returns, 0 success to 4 data, which the when below
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "errorCode", "data")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  private val nullableSessionResponseAdapter: JsonAdapter<SessionResponse?> =
      moshi.adapter(SessionResponse::class.java, emptySet(), "data")

  /**
   * Volatile so that once one thread stores the constructor, other threads see it; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  override fun fromJson(reader: JsonReader): LoginResponse {
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var errorCode: Int? = null
    var data: SessionResponse? = null
    // Every bit starts set and each key read clears its own bit; a key sent as JSON null still
    // clears it and passes null explicitly.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          errorCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          data = nullableSessionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are clear, so every key appeared. Example: a body with
    // only success and data clears 0x1 and 0x10, giving 0xffffffee, so message, code and errorCode
    // get their defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      LoginResponse(
          success = success,
          message = message,
          code = code,
          errorCode = errorCode,
          data = data
      )
    } else {
      val localConstructor = this.constructorRef ?: kotlin.run {
        // The parameters are the five properties, then the int mask and the marker type;
        // newInstance passes null for the marker.
        val constructor = LoginResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          SessionResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
        constructor
      }
      localConstructor.newInstance(
          success,
          message,
          code,
          errorCode,
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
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
    writer.name("errorCode")
    nullableIntAdapter.toJson(writer, value_.errorCode)
    writer.name("data")
    nullableSessionResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }
}
