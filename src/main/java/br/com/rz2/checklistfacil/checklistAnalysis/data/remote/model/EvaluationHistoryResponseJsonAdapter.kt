/*
 * Converts JSON objects to and from EvaluationHistoryResponse values. Through Moshi, the history
 * list adapter in EvaluationDataResponseJsonAdapter uses it for each element. fromJson collects
 * the four fields by options index into locals and skips unknown names. It checks the required
 * fields only after the object closes. toJson writes the fields back in the same fixed order.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EvaluationHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EvaluationHistoryResponse>() {
  /**
   * Positions 0 to 3 match fromJson's branches, so their order must stay in step with the when
   * statement.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("evaluationHistoryId", "type",
      "date", "comment")

  private val evaluationHistoryIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "evaluationHistoryId")

  private val typeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Nullable because comment is the only optional field.
   */
  private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): EvaluationHistoryResponse {
    var evaluationHistoryId: Long? = null
    var type: Int? = null
    var date: String? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the first three fields throws right away, but a missing one is
        // caught only when the object is built.
        0 -> evaluationHistoryId = evaluationHistoryIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("evaluationHistoryId", "evaluationHistoryId", reader)
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        // A null comment and an absent comment both end up as null.
        3 -> comment = commentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"evaluationHistoryId":5,"type":1} has no date, so it throws missingProperty
    // for date.
    return EvaluationHistoryResponse(
        evaluationHistoryId = evaluationHistoryId ?: throw
            Util.missingProperty("evaluationHistoryId", "evaluationHistoryId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        comment = comment
    )
  }

  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: EvaluationHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("evaluationHistoryId")
    evaluationHistoryIdAdapter.toJson(writer, value_.evaluationHistoryId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  /**
   * A capacity of 47 is 21 prefix characters, plus 25 for the class name, plus 1 parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("EvaluationHistoryResponse").append(')') }
}
