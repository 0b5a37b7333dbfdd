/*
 * Converts ActionPlanDeleteResponse to and from a one-key JSON object. fromJson ignores unknown
 * keys and never fails on a missing success value, because that value simply stays null. toJson
 * refuses a null response object but writes a null success value.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ActionPlanDeleteResponse].
 */
public class ActionPlanDeleteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionPlanDeleteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  override fun fromJson(reader: JsonReader): ActionPlanDeleteResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // Accepts true, false or a JSON null. A repeated key keeps its last value.
      0 -> success = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ActionPlanDeleteResponse(
        success = success,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionPlanDeleteResponse?) {
    // Callers that need to write a null response must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }

  /**
   * 21 prefix characters, plus 24 for the type name, plus 1 gives 46.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("ActionPlanDeleteResponse").append(')')
  }
}
