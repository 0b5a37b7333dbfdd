/*
 * Converts ActionPlanDeleteRequest to and from a JSON object with snake_case keys. fromJson
 * accepts keys in any order and matches each one by its index in options. It collects values in
 * local nullables and builds the request only after the object ends. toJson writes all four keys
 * in a fixed order. Two String adapters from the same Moshi instance split the fields:
 * action_plan_id and evaluation_id must be present and non-null, while result_id and category_id
 * may be missing or null.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ActionPlanDeleteRequest].
 */
public class ActionPlanDeleteRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionPlanDeleteRequest>() {
  /**
   * Each name's position here is its case number in fromJson, so reordering this list means
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_plan_id",
      "evaluation_id", "result_id", "category_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionPlanId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resultId")

  override fun fromJson(reader: JsonReader): ActionPlanDeleteRequest {
    var actionPlanId: String? = null
    var evaluationId: String? = null
    var resultId: String? = null
    var categoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        // Skipping the value as well keeps the reader on the next name, so
        // {"x":1,"action_plan_id":"7"} still reads "7".
        reader.skipValue()
      }
      // An explicit JSON null fails here at once, while a key that is absent is caught later by
      // missingProperty.
      0 -> actionPlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionPlanId", "action_plan_id", reader)
      1 -> evaluationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationId", "evaluation_id", reader)
      // Stays null both when the key is absent and when it is sent as null.
      2 -> resultId = nullableStringAdapter.fromJson(reader)
      3 -> categoryId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Repeated keys are each reassigned in the loop, so the last occurrence wins.
    return ActionPlanDeleteRequest(
        actionPlanId = actionPlanId ?: throw Util.missingProperty("actionPlanId", "action_plan_id", reader),
        evaluationId = evaluationId ?: throw Util.missingProperty("evaluationId", "evaluation_id", reader),
        resultId = resultId,
        categoryId = categoryId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActionPlanDeleteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_plan_id")
    stringAdapter.toJson(writer, value_.actionPlanId)
    writer.name("evaluation_id")
    stringAdapter.toJson(writer, value_.evaluationId)
    writer.name("result_id")
    // A null value is passed to the writer, so whether the key appears depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.resultId)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }

  /**
   * The capacity is the exact length: 21 characters for the prefix, 23 for the type name and 1 for
   * the parenthesis make 45.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ActionPlanDeleteRequest").append(')')
  }
}
