/*
 * Reads and writes ChartNumberApiResponse as a JSON object with five optional keys through Moshi.
 * fromJson matches each key by its position in options, hands the value to a typed adapter and
 * clears that key's bit in mask0. Once the object closes, the mask decides whether to use the
 * plain constructor or a reflective call to the defaults constructor, whose reference is cached in
 * constructorRef. toJson writes the same keys back in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ChartNumberApiResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChartNumberApiResponse>() {
  /**
   * selectName returns the index of a name in this list, or -1 for an unknown name, so this order
   * must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "version", "payload")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableChartNumberApiModelAdapter: JsonAdapter<ChartNumberApiModel?> =
      moshi.adapter(ChartNumberApiModel::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<ChartNumberApiResponse>? = null

  override fun fromJson(reader: JsonReader): ChartNumberApiResponse {
    // All bits start set, and bit i is cleared when key i is read even if its value is JSON null,
    // so an explicit null replaces the default while an absent key keeps it.
    var mask0 = -1
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    var version: String? = null
    var payload: ChartNumberApiModel? = null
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
          version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          payload = nullableChartNumberApiModelAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared, which happens only when all five keys appeared; for
    // example, reading only "success" and "payload" leaves 0xffffffee, so the reflective path
    // runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChartNumberApiResponse(
          success = success,
          message = message,
          code = code,
          version = version,
          payload = payload
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ChartNumberApiResponse> =
        this.constructorRef ?:
        ChartNumberApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        String::class.java, Int::class.javaObjectType, String::class.java,
        ChartNumberApiModel::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The bits still set tell the defaults constructor which parameters take their declared
    // defaults, which in the example above are message, code and version; the trailing null fills
    // the marker parameter.
    val `instance` = localConstructor.newInstance(
        success,
        message,
        code,
        version,
        payload,
        mask0,
        null
    )
    return `instance`
  }

  override fun toJson(writer: JsonWriter, value_: ChartNumberApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this order whatever order they were read in.
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("payload")
    nullableChartNumberApiModelAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  /**
   * 44 is the exact result length: 21 characters of prefix, 22 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChartNumberApiResponse").append(')')
    }
}
