/*
 * Reads and writes ActionPayload as a JSON object with one string field named payload, using
 * Moshi's streaming reader and writer. Reading walks every name, keeps the last payload value and
 * skips the others. The object is built only after the closing brace.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "payload")

  override fun fromJson(reader: JsonReader): ActionPayload {
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options (0 for payload) or -1 for any other name, which is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails at the read above, while a missing field fails here.
    return ActionPayload(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ActionPayload").append(')')
  }
}
