/*
 * Converts JSON objects to and from TenantUrlsResponse through Moshi's streaming reader and
 * writer. Reading matches each key against a fixed name table and stores its string. It also
 * clears one bit of a mask for each key seen. That mask then decides whether the plain constructor
 * can be used or the reflective one that fills in defaults. Writing emits all eight keys in one
 * fixed order, and the only state kept between calls is the cached reflective constructor.
 */
package br.com.rz2.checklistfacil.kotlin.login.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TenantUrlsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TenantUrlsResponse>() {
  /**
   * Index order here must match the when branches in fromJson: position 0 is appUrl, and so on
   * through 7 for dashboardsUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appUrl", "spaUrl",
      "apiUrl", "gatewayUrl", "updateUrl", "mediasUrl", "mqttUrl", "dashboardsUrl")

  /**
   * One nullable string adapter serves all eight fields, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appUrl")

  /**
   * Looked up on the first read that lacks a key, then reused. Volatile makes the stored reference
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<TenantUrlsResponse>? = null

  override fun fromJson(reader: JsonReader): TenantUrlsResponse {
    var localConstructorRef = constructorRef
    var appUrl: String? = null
    var spaUrl: String? = null
    var apiUrl: String? = null
    var gatewayUrl: String? = null
    var updateUrl: String? = null
    var mediasUrl: String? = null
    var mqttUrl: String? = null
    var dashboardsUrl: String? = null
    // All 32 bits start set. Bit n is cleared once the key at options index n is read, even when
    // its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown keys and their values are
      // dropped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          appUrl = nullableStringAdapter.fromJson(reader)
          // Example: reading appUrl turns -1 (0xffffffff) into 0xfffffffe.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          spaUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          apiUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          gatewayUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          updateUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          mediasUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          mqttUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        7 -> {
          dashboardsUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }
      }
    }
    reader.endObject()
    // Equal only when all eight low bits are cleared, meaning every key appeared. The upper 24
    // bits are never touched.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are provided, invoke the primary constructor directly.
      return TenantUrlsResponse(
          appUrl = appUrl,
          spaUrl = spaUrl,
          apiUrl = apiUrl,
          gatewayUrl = gatewayUrl,
          updateUrl = updateUrl,
          mediasUrl = mediasUrl,
          mqttUrl = mqttUrl,
          dashboardsUrl = dashboardsUrl
      )
    } else {
      // At least one parameter has a default value, use `constructor.newInstance` instead.
      val constructorRef = localConstructorRef ?: TenantUrlsResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return constructorRef.newInstance(appUrl, spaUrl, apiUrl, gatewayUrl, updateUrl,
          mediasUrl, mqttUrl, dashboardsUrl, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TenantUrlsResponse?) {
    // A null object is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appUrl")
    nullableStringAdapter.toJson(writer, value_.appUrl)
    writer.name("spaUrl")
    nullableStringAdapter.toJson(writer, value_.spaUrl)
    writer.name("apiUrl")
    nullableStringAdapter.toJson(writer, value_.apiUrl)
    writer.name("gatewayUrl")
    nullableStringAdapter.toJson(writer, value_.gatewayUrl)
    writer.name("updateUrl")
    nullableStringAdapter.toJson(writer, value_.updateUrl)
    writer.name("mediasUrl")
    nullableStringAdapter.toJson(writer, value_.mediasUrl)
    writer.name("mqttUrl")
    nullableStringAdapter.toJson(writer, value_.mqttUrl)
    writer.name("dashboardsUrl")
    nullableStringAdapter.toJson(writer, value_.dashboardsUrl)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type, using a 40-character initial buffer.
   */
  override fun toString(): String {
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("TenantUrlsResponse").append(')')
    }
  }
}
