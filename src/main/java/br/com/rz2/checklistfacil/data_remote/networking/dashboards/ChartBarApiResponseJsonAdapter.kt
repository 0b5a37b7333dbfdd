/*
 * Reads and writes ChartBarApiResponse as a JSON object through Moshi. The nested payload goes to
 * whatever adapter Moshi supplies for ChartBarApiModel, so the chart is parsed inside this
 * adapter's single pass over the response object. Delegates are looked up once at construction and
 * reused.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChartBarApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChartBarApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
      "version", "payload")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableChartBarApiModelAdapter: JsonAdapter<ChartBarApiModel?> =
      moshi.adapter(ChartBarApiModel::class.java, emptySet(), "payload")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChartBarApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): ChartBarApiResponse {
    // Starts as false to match the constructor default, so a response lacking "success" decodes as
    // false, while an explicit JSON null still yields null.
    var success: Boolean? = false
    var message: String? = null
    var code: Int? = null
    var version: String? = null
    var payload: ChartBarApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> code = nullableIntAdapter.fromJson(reader)
        3 -> version = nullableStringAdapter.fromJson(reader)
        // The nested adapter consumes the payload object entirely before the loop reads the next
        // name.
        4 -> payload = nullableChartBarApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and value together keeps unknown keys, such as extra envelope
          // fields, from failing the parse.
          reader.skipValue()
        }
      }
    }
    // Once hasNext is false, the reader is at the end of the object, so this closes it and the
    // next call can proceed.
    reader.endObject()
    return ChartBarApiResponse(
        success = success,
        message = message,
        code = code,
        version = version,
        payload = payload
    )
  }

  /**
   * Writes all five keys in a fixed order; a null payload is passed to the delegate as null.
   */
  override fun toJson(writer: JsonWriter, value_: ChartBarApiResponse?) {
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
    nullableChartBarApiModelAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
