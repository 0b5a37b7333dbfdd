/*
 * Reads and writes the login request body, where appId may be absent from JSON and then takes its
 * Kotlin default. fromJson records in a bit mask whether appId was read. If it was, the plain
 * constructor is called; if not, Kotlin's defaults constructor is called through reflection, found
 * once and cached. username, password and device are required and non-null, while
 * gRecaptchaResponse may be absent or null.
 */
package br.com.rz2.checklistfacil.data_remote.networking.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [LoginAuthenticateApiModel].
 */
public class LoginAuthenticateApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginAuthenticateApiModel>() {
  @Volatile
  private var constructorRef: Constructor<LoginAuthenticateApiModel>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "appId",
      "device", "gRecaptchaResponse")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "appId")

  private val deviceApiModelAdapter: JsonAdapter<DeviceApiModel> =
      moshi.adapter(DeviceApiModel::class.java, emptySet(), "device")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gRecaptchaResponse")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LoginAuthenticateApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): LoginAuthenticateApiModel {
    var username: String? = null
    var password: String? = null
    // This 0 is only a placeholder for the primitive slot. When appId is absent, bit 2 of mask0
    // stays set and the defaults constructor ignores it.
    var appId: Int? = 0
    var device: DeviceApiModel? = null
    var gRecaptchaResponse: String? = null
    // One bit per constructor parameter, with all bits set (-1) meaning "use default". A
    // parameter's bit is cleared once its value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          appId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
          // 0xfffffffb is -1 with bit 2 cleared, and 2 is appId's parameter index.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          device = deviceApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
              "device", reader)
        }
        4 -> {
          // Both a JSON null and a missing key leave null here, with no error.
          gRecaptchaResponse = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when appId was read, so every parameter has a value and the
    // ordinary constructor suffices.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are present.
      return LoginAuthenticateApiModel(
          username = username ?: throw Util.missingProperty("username", "username", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          appId = appId!!,
          device = device ?: throw Util.missingProperty("device", "device", reader),
          gRecaptchaResponse = gRecaptchaResponse
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginAuthenticateApiModel> = this.constructorRef ?:
          LoginAuthenticateApiModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, DeviceApiModel::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments are the five parameters, then the mask, then a marker slot. For example,
      // JSON without appId leaves mask0 = -1, so Kotlin substitutes accountsAppId (2) for the
      // placeholder 0.
      return localConstructor.newInstance(
          username ?: throw Util.missingProperty("username", "username", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          appId,
          device ?: throw Util.missingProperty("device", "device", reader),
          gRecaptchaResponse,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LoginAuthenticateApiModel?) {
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
    deviceApiModelAdapter.toJson(writer, value_.device)
    writer.name("gRecaptchaResponse")
    nullableStringAdapter.toJson(writer, value_.gRecaptchaResponse)
    writer.endObject()
  }
}
