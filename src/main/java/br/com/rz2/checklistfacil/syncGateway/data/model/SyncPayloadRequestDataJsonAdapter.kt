/*
 * Converts SyncPayloadRequestData to and from a JSON object with Moshi. Each field type gets a
 * delegate adapter from the Moshi instance at construction. fromJson reads the object's keys in
 * any order, keeps each value in a local variable, and builds the result only after the closing
 * brace. evaluation and results are required non-null strings, while the other six fields may be
 * absent or null. toJson writes all eight names in one fixed order.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@kotlin.OptIn(kotlin.ExperimentalStdlibApi::class)
public class SyncPayloadRequestDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SyncPayloadRequestData>() {
  /**
   * selectName returns a key's position in this list, so the indices 0 to 7 in the when branches
   * of fromJson must follow this exact order; reordering names here means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("evaluation", "results", "medias",
      "generalActionPlans", "categoryActionPlans", "itemActionPlans", "tasks", "actions")

  /**
   * evaluation and results both use this one adapter. The trailing name is only used by Moshi for
   * diagnostics.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "evaluation")

  private val nullableMediasAdapter: JsonAdapter<Medias?> = moshi.adapter(Medias::class.java,
      emptySet(), "medias")

  private val nullableListOfGeneralActionPlanAdapter:
      JsonAdapter<List<GeneralActionPlan>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeneralActionPlan::class.java),
      emptySet(), "generalActionPlans")

  /**
   * categoryActionPlans and itemActionPlans both have type List<ActionPlan>, so this one adapter
   * serves both fields in fromJson and toJson.
   */
  private val nullableListOfActionPlanAdapter:
      JsonAdapter<List<ActionPlan>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActionPlan::class.java),
      emptySet(), "categoryActionPlans")

  private val nullableListOfTaskPayloadAdapter:
      JsonAdapter<List<TaskPayload>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TaskPayload::class.java), emptySet(), "tasks")

  private val nullableListOfActionPayloadAdapter:
      JsonAdapter<List<ActionPayload>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ActionPayload::class.java), emptySet(), "actions")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SyncPayloadRequestData").append(')') }

  /**
   * Throws JsonDataException from Util.unexpectedNull when a required key holds null, and from
   * Util.missingProperty when a required key never appears. If a key repeats, the later value
   * overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): SyncPayloadRequestData {
    var evaluation: String? = null
    var results: String? = null
    var medias: Medias? = null
    var generalActionPlans: List<GeneralActionPlan>? = null
    var categoryActionPlans: List<ActionPlan>? = null
    var itemActionPlans: List<ActionPlan>? = null
    var tasks: List<TaskPayload>? = null
    var actions: List<ActionPayload>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here, as soon as it is read; for example {"evaluation":null} throws
        // before any later keys are looked at.
        0 -> evaluation = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("evaluation", "evaluation", reader)
        1 -> results = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("results", "results", reader)
        // JSON null, or a key that never appears, leaves the field null, and the object is still
        // built.
        2 -> medias = nullableMediasAdapter.fromJson(reader)
        3 -> generalActionPlans = nullableListOfGeneralActionPlanAdapter.fromJson(reader)
        4 -> categoryActionPlans = nullableListOfActionPlanAdapter.fromJson(reader)
        5 -> itemActionPlans = nullableListOfActionPlanAdapter.fromJson(reader)
        6 -> tasks = nullableListOfTaskPayloadAdapter.fromJson(reader)
        7 -> actions = nullableListOfActionPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards an unrecognized key together with its whole value, including nested objects
          // or arrays, so extra keys in the input do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object, ready for whatever the
    // enclosing adapter reads next.
    reader.endObject()
    // Required fields are checked only at this point: input {"results":"x"} reaches here with
    // evaluation still null and throws missingProperty for evaluation.
    return SyncPayloadRequestData(
        evaluation = evaluation ?: throw Util.missingProperty("evaluation", "evaluation", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader),
        medias = medias,
        generalActionPlans = generalActionPlans,
        categoryActionPlans = categoryActionPlans,
        itemActionPlans = itemActionPlans,
        tasks = tasks,
        actions = actions
    )
  }

  /**
   * A null root value is rejected; callers that need to write null should wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SyncPayloadRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The optional fields are passed to their delegates even when null. Whether a null name-value
    // pair actually appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("evaluation")
    stringAdapter.toJson(writer, value_.evaluation)
    writer.name("results")
    stringAdapter.toJson(writer, value_.results)
    writer.name("medias")
    nullableMediasAdapter.toJson(writer, value_.medias)
    writer.name("generalActionPlans")
    nullableListOfGeneralActionPlanAdapter.toJson(writer, value_.generalActionPlans)
    writer.name("categoryActionPlans")
    nullableListOfActionPlanAdapter.toJson(writer, value_.categoryActionPlans)
    writer.name("itemActionPlans")
    nullableListOfActionPlanAdapter.toJson(writer, value_.itemActionPlans)
    writer.name("tasks")
    nullableListOfTaskPayloadAdapter.toJson(writer, value_.tasks)
    writer.name("actions")
    nullableListOfActionPayloadAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }
}
