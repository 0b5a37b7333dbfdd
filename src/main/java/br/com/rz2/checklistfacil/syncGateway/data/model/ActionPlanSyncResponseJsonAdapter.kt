/*
 * Converts ActionPlanSyncResponse to and from a JSON object whose only recognised key is "data".
 * The value of that key is handed to the adapter Moshi resolves for ActionPlanSyncResponseData.
 * That nested adapter is looked up once at construction and reused by both fromJson and toJson.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ActionPlanSyncResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionPlanSyncResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableActionPlanSyncResponseDataAdapter:
      JsonAdapter<ActionPlanSyncResponseData?> =
      moshi.adapter(ActionPlanSyncResponseData::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ActionPlanSyncResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ActionPlanSyncResponse {
    // This stays null when "data" is absent or explicitly null, so both cases produce a response
    // with null data.
    var data: ActionPlanSyncResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = nullableActionPlanSyncResponseDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActionPlanSyncResponse(
        data = data,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActionPlanSyncResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // The "data" name is always written; whether a null value survives depends on the writer's
    // serializeNulls setting.
    nullableActionPlanSyncResponseDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
