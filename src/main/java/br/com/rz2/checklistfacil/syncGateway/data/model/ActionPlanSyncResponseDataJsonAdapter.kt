/*
 * Reads and writes ActionPlanSyncResponseData as a two-key JSON object using Moshi's streaming
 * API. A boxed Long adapter handles the optional result_id and a primitive one handles the
 * required action_plan_id. fromJson gathers both values in locals and builds the object after
 * endObject, and toJson always writes both keys in the same order.
 */
package br.com.rz2.checklistfacil.syncGateway.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionPlanSyncResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionPlanSyncResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result_id", "action_plan_id")

    /**
     * javaObjectType asks for java.lang.Long, so a JSON null decodes to null for result_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "resultId",
    )

    /**
     * javaPrimitiveType asks for the primitive long adapter; its result is still checked for null
     * in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "actionPlanId",
    )

    override fun toString(): String = "GeneratedJsonAdapter(ActionPlanSyncResponseData)"
    override fun fromJson(reader: JsonReader): ActionPlanSyncResponseData {
        var resultId: Long? = null
        var actionPlanId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> resultId = nullableLongAdapter.fromJson(reader)
                // A JSON null fails here at once, while an absent key fails only in the
                // constructor call below. Example: {"result_id":5} gives missingProperty, and
                // {"action_plan_id":9} gives resultId null and actionPlanId 9.
                1 -> actionPlanId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionPlanId",
                    "action_plan_id", reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionPlanSyncResponseData(
            resultId = resultId,
            actionPlanId = actionPlanId
                ?: throw Util.missingProperty("actionPlanId", "action_plan_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionPlanSyncResponseData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("result_id")
        nullableLongAdapter.toJson(writer, value_.resultId)
        writer.name("action_plan_id")
        longAdapter.toJson(writer, value_.actionPlanId)
        writer.endObject()
    }
}
