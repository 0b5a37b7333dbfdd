package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code written by Moshi's @JsonClass annotation processor. DO NOT EDIT.
class AuthenticateMfaBodyRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticateMfaBodyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mfa_code", "valid_until")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mfa_code")

  @Volatile
  private var constructorRef: Constructor<AuthenticateMfaBodyRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AuthenticateMfaBodyRequest").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticateMfaBodyRequest {
    var mfa_code: String? = null
    var valid_until: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mfa_code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          valid_until = stringAdapter.fromJson(reader)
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
      return AuthenticateMfaBodyRequest(
          mfa_code = mfa_code,
          valid_until = valid_until
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AuthenticateMfaBodyRequest> =
        this.constructorRef ?: AuthenticateMfaBodyRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        mfa_code,
        valid_until,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticateMfaBodyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mfa_code")
    stringAdapter.toJson(writer, value_.mfa_code)
    writer.name("valid_until")
    stringAdapter.toJson(writer, value_.valid_until)
    writer.endObject()
  }
}
