/*
 * Converts GeneralActionPlan to and from a JSON object with a single required string key,
 * "payload", and delegates the string itself to Moshi's String adapter. Other keys are skipped on
 * read, and toJson emits only "payload".
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GeneralActionPlanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeneralActionPlan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "payload")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GeneralActionPlan").append(')') }

  public override fun fromJson(reader: JsonReader): GeneralActionPlan {
    var payload: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once with unexpectedNull rather than being treated
        // as absent.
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
    // If the loop never saw "payload", construction fails with missingProperty, so a returned
    // object always has a non-null payload.
    return GeneralActionPlan(
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GeneralActionPlan?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    stringAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
