/*
 * Converts TaskPayload to and from a JSON object holding one required string key, payload, using a
 * String adapter from Moshi. fromJson ignores unknown keys and throws when payload is null or
 * missing; toJson writes exactly that one key.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.OptIn(kotlin.ExperimentalStdlibApi::class)
public class TaskPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<TaskPayload>() {
  /**
   * With only one name, selectName returns 0 for payload and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "payload")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TaskPayload").append(')') }

  public override fun fromJson(reader: JsonReader): TaskPayload {
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"payload":null} fails here at once, and a repeated payload key keeps the last value.
        0 -> payload = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {} or {"other":1} reaches here with payload still null, so this throws
    // missingProperty.
    return TaskPayload(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  /**
   * Null input is rejected; callers can wrap this adapter with nullSafe() to allow null.
   */
  public override fun toJson(writer: JsonWriter, value_: TaskPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
