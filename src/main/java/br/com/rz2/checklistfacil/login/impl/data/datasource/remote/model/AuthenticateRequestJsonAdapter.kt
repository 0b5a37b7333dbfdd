package br.com.rz2.checklistfacil.login.impl.data.datasource.remote.model

import br.com.rz2.checklistfacil.data_remote.networking.login.DeviceApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code written by Moshi's @JsonClass annotation processor. DO NOT EDIT.
class AuthenticateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "appId",
      "device", "gRecaptchaResponse")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "appId")

  private val deviceRequestAdapter: JsonAdapter<DeviceApiModel?> =
      moshi.adapter(DeviceApiModel::class.java, emptySet(), "device")

  @Volatile
  private var constructorRef: Constructor<AuthenticateRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthenticateRequest").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticateRequest {
    var username: String? = null
    var password: String? = null
    var appId: Int? = null
    var device: DeviceApiModel? = null
    var gRecaptchaResponse: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          password = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          appId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          device = deviceRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gRecaptchaResponse = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      return AuthenticateRequest(
          username = username,
          password = password,
          appId = appId,
          device = device,
          gRecaptchaResponse = gRecaptchaResponse
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AuthenticateRequest> =
        this.constructorRef ?: AuthenticateRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaObjectType, DeviceApiModel::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        username,
        password,
        appId,
        device,
        gRecaptchaResponse,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("appId")
    intAdapter.toJson(writer, value_.appId)
    writer.name("device")
    deviceRequestAdapter.toJson(writer, value_.device)
    writer.name("gRecaptchaResponse")
    stringAdapter.toJson(writer, value_.gRecaptchaResponse)
    writer.endObject()
  }
}
