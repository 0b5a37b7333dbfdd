package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code written by Moshi's @JsonClass annotation processor. DO NOT EDIT.
class AuthenticateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "hasMfa")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMfa")

  @Volatile
  private var constructorRef: Constructor<AuthenticateResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthenticateResponse").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticateResponse {
    var token: String? = null
    var hasMfa: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasMfa = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return AuthenticateResponse(
          token = token,
          hasMfa = hasMfa
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AuthenticateResponse> =
        this.constructorRef ?:
        AuthenticateResponse::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        token,
        hasMfa,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("hasMfa")
    booleanAdapter.toJson(writer, value_.hasMfa)
    writer.endObject()
  }
}
