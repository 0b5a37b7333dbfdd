/*
 * Converts ChartComboApiResponse to and from JSON with Moshi, delegating each field to an adapter
 * for its type. fromJson accepts names in any order, skips unknown ones, and records in a bit mask
 * which of the five fields appeared. That mask selects either the plain constructor or Kotlin's
 * default-argument constructor, whose reflective lookup is cached. toJson writes the five fields
 * in a fixed order and rejects a null value.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ChartComboApiResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChartComboApiResponse>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code", "version", "payload")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableChartComboApiModelAdapter: JsonAdapter<ChartComboApiModel?> =
      moshi.adapter(ChartComboApiModel::class.java, emptySet(), "payload")

  /**
   * Filled on first use. Concurrent first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ChartComboApiResponse>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChartComboApiResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChartComboApiResponse {
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var version: String? = null
    var payload: ChartComboApiModel? = null
    // All 32 bits start set and each field read clears its own bit, so a bit still set means that
    // name never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so it yields null rather than the default
          // false.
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
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          payload = nullableChartComboApiModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // selectName returns -1 for names outside options; the name and its value are skipped so
          // extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared: every field was present, so no defaults are
    // needed.
    return if (mask0 == 0xffffffe0.toInt()) {
      ChartComboApiResponse(
          success = success,
          message = message,
          code = code,
          version = version,
          payload = payload
      )
    } else {
      // Example: JSON with only success and payload leaves 0xffffffee, so bits 0x2, 0x4 and 0x8
      // make the constructor use defaults for message, code and version; if success were missing
      // too, it would become false.
      val localConstructor: Constructor<ChartComboApiResponse> =
          this.constructorRef ?:
          ChartComboApiResponse::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType,
          String::class.java, Int::class.javaObjectType, String::class.java,
          ChartComboApiModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter that Kotlin adds to the default-argument
      // constructor.
      localConstructor.newInstance(
          success,
          message,
          code,
          version,
          payload,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ChartComboApiResponse?) {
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
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("payload")
    nullableChartComboApiModelAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
