/*
 * Converts JSON objects to and from EvaluationDataResponse values. fromJson reads the object's
 * names once and matches each one against the options table by index. It decodes each value with
 * its own field adapter into a local nullable variable. The response is built only after the
 * object closes, so a missing required field is found at the end. toJson writes all nine names in
 * a fixed order with the same adapters, which are built once from the supplied Moshi instance and
 * reused on every call.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EvaluationDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EvaluationDataResponse>() {
  /**
   * The index positions here are the numbers matched in fromJson's when branches, from 0 for
   * evaluationId to 8 for evaluationHistory. Inserting or reordering a name shifts every branch
   * after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("evaluationId",
      "uuid", "checklist", "unit", "status", "platform", "startedAt", "user", "evaluationHistory")

  private val evaluationIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "evaluationId")

  /**
   * This adapter is also used for platform and startedAt, because all three are plain strings.
   */
  private val uuidAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val checklistAdapter: JsonAdapter<ChecklistResponse> =
      moshi.adapter(ChecklistResponse::class.java, emptySet(), "checklist")

  private val unitAdapter: JsonAdapter<UnitResponse> = moshi.adapter(UnitResponse::class.java,
      emptySet(), "unit")

  private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Declared nullable because user is the only field here that may be null or absent.
   */
  private val userAdapter: JsonAdapter<UserDataResponse?> =
      moshi.adapter(UserDataResponse::class.java, emptySet(), "user")

  /**
   * Built from a parameterized List type, so each element is read and written by Moshi's adapter
   * for EvaluationHistoryResponse.
   */
  private val evaluationHistoryListAdapter: JsonAdapter<List<EvaluationHistoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EvaluationHistoryResponse::class.java), emptySet(), "evaluationHistory")

  override fun fromJson(reader: JsonReader): EvaluationDataResponse {
    var evaluationId: Long? = null
    var uuid: String? = null
    var checklist: ChecklistResponse? = null
    var unit: UnitResponse? = null
    var status: Int? = null
    var platform: String? = null
    var startedAt: String? = null
    var user: UserDataResponse? = null
    var evaluationHistory: List<EvaluationHistoryResponse>? = null
    reader.beginObject()
    // A repeated name overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with a JsonDataException that
        // names the field, before the object is built.
        0 -> evaluationId = evaluationIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("evaluationId", "evaluationId", reader)
        1 -> uuid = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        2 -> checklist = checklistAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checklist", "checklist", reader)
        3 -> unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
        4 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        5 -> platform = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        6 -> startedAt = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startedAt",
            "startedAt", reader)
        // There is no null check, so a null user is stored as is.
        7 -> user = userAdapter.fromJson(reader)
        8 -> evaluationHistory = evaluationHistoryListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("evaluationHistory", "evaluationHistory", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned after this object for any enclosing
    // adapter that keeps reading.
    reader.endObject()
    // Required fields that never appeared fail here through missingProperty, while user falls back
    // to null. For example, a body with only evaluationId and uuid fails on checklist, the first
    // missing field in argument order.
    return EvaluationDataResponse(
        evaluationId = evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId",
            reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        checklist = checklist ?: throw Util.missingProperty("checklist", "checklist", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        startedAt = startedAt ?: throw Util.missingProperty("startedAt", "startedAt", reader),
        user = user,
        evaluationHistory = evaluationHistory ?: throw
            Util.missingProperty("evaluationHistory", "evaluationHistory", reader)
    )
  }

  /**
   * A null value is rejected here. Wrapping this adapter with nullSafe() makes it write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: EvaluationDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("evaluationId")
    evaluationIdAdapter.toJson(writer, value_.evaluationId)
    writer.name("uuid")
    uuidAdapter.toJson(writer, value_.uuid)
    writer.name("checklist")
    checklistAdapter.toJson(writer, value_.checklist)
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("platform")
    uuidAdapter.toJson(writer, value_.platform)
    writer.name("startedAt")
    uuidAdapter.toJson(writer, value_.startedAt)
    writer.name("user")
    // When user is null, the adapter receives null. Whether the pair appears as null or is dropped
    // depends on the writer's serializeNulls setting.
    userAdapter.toJson(writer, value_.user)
    writer.name("evaluationHistory")
    evaluationHistoryListAdapter.toJson(writer, value_.evaluationHistory)
    writer.endObject()
  }

  /**
   * A capacity of 44 is the exact length of the result: 21 characters of prefix, 22 of the class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EvaluationDataResponse").append(')') }
}
