/*
 * Converts SyncPayloadRequest to and from a JSON object with Moshi. fromJson collects the nine
 * keys into local variables in any order and checks the required ones only after the object
 * closes. The nested data object is handed to whichever adapter Moshi returns for
 * SyncPayloadRequestData, so any rules that adapter enforces apply inside it. toJson writes every
 * field in a fixed order using the same delegates.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@kotlin.OptIn(kotlin.ExperimentalStdlibApi::class)
public class SyncPayloadRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SyncPayloadRequest>() {
  /**
   * The when branches in fromJson depend on this order: identifier is 0 and isWorkflow is 8. Any
   * key not listed here yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "uuid", "queueId",
      "evaluationId", "fcmToken", "data", "actionPlan", "isEmail", "isWorkflow")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * javaObjectType requests the boxed Long, so the adapter can return or accept null for a missing
   * queueId instead of a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "queueId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "evaluationId")

  /**
   * This delegate is non-nullable; a null data value is caught in fromJson by the elvis throw
   * rather than by this adapter.
   */
  private val syncPayloadRequestDataAdapter: JsonAdapter<SyncPayloadRequestData> =
      moshi.adapter(SyncPayloadRequestData::class.java, emptySet(), "data")

  /**
   * One Boolean adapter serves the actionPlan, isEmail and isWorkflow flags; each flag is required
   * and must not be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "actionPlan")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SyncPayloadRequest").append(')') }

  /**
   * Throws JsonDataException when a required field is null or absent; for duplicate keys the last
   * value wins.
   */
  public override fun fromJson(reader: JsonReader): SyncPayloadRequest {
    var identifier: String? = null
    var uuid: String? = null
    var queueId: Long? = null
    var evaluationId: Int? = null
    var fcmToken: String? = null
    // The local is named data_ and the JSON key is data, so error calls pass both names to report
    // the Kotlin property and the JSON key separately.
    var data_: SyncPayloadRequestData? = null
    var actionPlan: Boolean? = null
    var isEmail: Boolean? = null
    var isWorkflow: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // identifier and fcmToken share the String adapter and are both required; null fails
        // immediately instead of being stored.
        0 -> identifier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("identifier", "identifier", reader)
        // uuid, queueId and evaluationId may be null or missing; they are passed through to the
        // constructor as they are.
        1 -> uuid = nullableStringAdapter.fromJson(reader)
        2 -> queueId = nullableLongAdapter.fromJson(reader)
        3 -> evaluationId = nullableIntAdapter.fromJson(reader)
        4 -> fcmToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fcmToken", "fcmToken", reader)
        5 -> data_ = syncPayloadRequestDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        6 -> actionPlan = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("actionPlan", "actionPlan", reader)
        7 -> isEmail = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEmail", "isEmail", reader)
        8 -> isWorkflow = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isWorkflow", "isWorkflow", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips an unrecognized key and its whole value, so additional fields in the JSON are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six fields are required here: identifier, fcmToken, data, actionPlan, isEmail and
    // isWorkflow. For example, an object without isEmail throws missingProperty for isEmail even
    // when every other field is valid.
    return SyncPayloadRequest(
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        uuid = uuid,
        queueId = queueId,
        evaluationId = evaluationId,
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        actionPlan = actionPlan ?: throw Util.missingProperty("actionPlan", "actionPlan", reader),
        isEmail = isEmail ?: throw Util.missingProperty("isEmail", "isEmail", reader),
        isWorkflow = isWorkflow ?: throw Util.missingProperty("isWorkflow", "isWorkflow", reader)
    )
  }

  /**
   * Null input is rejected with a message pointing to nullSafe(), because this adapter does not
   * write null itself.
   */
  public override fun toJson(writer: JsonWriter, value_: SyncPayloadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("queueId")
    nullableLongAdapter.toJson(writer, value_.queueId)
    writer.name("evaluationId")
    nullableIntAdapter.toJson(writer, value_.evaluationId)
    writer.name("fcmToken")
    stringAdapter.toJson(writer, value_.fcmToken)
    // The nested object is written through the same delegate that fromJson reads with, so both
    // directions stay in step.
    writer.name("data")
    syncPayloadRequestDataAdapter.toJson(writer, value_.data)
    writer.name("actionPlan")
    booleanAdapter.toJson(writer, value_.actionPlan)
    writer.name("isEmail")
    booleanAdapter.toJson(writer, value_.isEmail)
    writer.name("isWorkflow")
    booleanAdapter.toJson(writer, value_.isWorkflow)
    writer.endObject()
  }
}
