/*
 * Converts DashboardApiResponse to and from JSON with Moshi. fromJson reads the four optional keys
 * in any order, skips unknown ones and clears one bit of mask0 per key found. If all four keys
 * appeared it calls the constructor directly; otherwise it invokes the defaults constructor
 * reflectively, passing the mask, and caches that constructor in constructorRef for later calls.
 * Because every default in DashboardApiResponse is null, both paths give equal results for the
 * same input. toJson writes the keys in a fixed order through the same adapters.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DashboardApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardApiResponse>() {
  /**
   * selectName returns an index into this list or -1, and the branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "payload")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableDashboardApiModelAdapter: JsonAdapter<DashboardApiModel?> =
      moshi.adapter(DashboardApiModel::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<DashboardApiResponse>? = null

  override fun fromJson(reader: JsonReader): DashboardApiResponse {
    // Each key read clears its bit, even when the value is JSON null, so the mask records presence
    // rather than value.
    var mask0 = -1
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var payload: DashboardApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          code = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          payload = nullableDashboardApiModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared; for example, {"success":true,"code":200} gives
    // -1 & ~1 & ~4 = 0xfffffffa, so the reflective path runs and message and payload default to
    // null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DashboardApiResponse(
          success = success,
          message = message,
          code = code,
          payload = payload
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DashboardApiResponse> =
        this.constructorRef ?:
        DashboardApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, DashboardApiModel::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter, and mask0 selects which arguments the
    // constructor replaces with defaults.
    val `instance` = localConstructor.newInstance(
        success,
        message,
        code,
        payload,
        mask0,
        null
    )
    return `instance`
  }

  override fun toJson(writer: JsonWriter, value_: DashboardApiResponse?) {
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
    writer.name("payload")
    nullableDashboardApiModelAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 42 is 21 characters of prefix, 20 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DashboardApiResponse").append(')')
    }
}
