/*
 * Reads and writes one response item as JSON by hand. fromJson walks the object once, sends each
 * key by its index in options to a field adapter, skips unknown keys, and fails if checklist was
 * missing or null. toJson writes the five keys in a fixed order through the same adapters.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnWebChecklistResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnWebChecklistResponseData>() {

    /**
     * The key order sets the indices selectName returns, so it must match the when branches 0 to
     * 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("evaluationId", "uuid", "checklist", "unit", "startedAt")

    /**
     * Uses the boxed Long type so a JSON null reads as null rather than failing.
     */
    private val evaluationIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "evaluationId")
    /**
     * Shared by uuid and startedAt, which are both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")
    private val checklistAdapter: JsonAdapter<StartedChecklistResponseDataChecklist> = moshi.adapter(StartedChecklistResponseDataChecklist::class.java, emptySet(), "checklist")
    private val unitAdapter: JsonAdapter<StartedChecklistResponseDataUnit?> = moshi.adapter(StartedChecklistResponseDataUnit::class.java, emptySet(), "unit")

    /**
     * Deserialização de JSON para o modelo OnWebChecklistResponseData.
     */
    override fun fromJson(reader: JsonReader): OnWebChecklistResponseData {
        // The starting values match the constructor defaults. An absent evaluationId or uuid stays
        // 0 or "", while an explicit JSON null becomes null.
        var evaluationId: Long? = 0
        var uuid: String? = ""
        var checklist: StartedChecklistResponseDataChecklist? = null
        var unit: StartedChecklistResponseDataUnit? = null
        var startedAt: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> evaluationId = evaluationIdAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                // An explicit null checklist fails at once and names the key.
                2 -> checklist = checklistAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checklist", "checklist", reader)
                3 -> unit = unitAdapter.fromJson(reader)
                4 -> startedAt = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped. For {"extra":1,"checklist":{}} only checklist is kept, and the
                    // other fields keep their defaults.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OnWebChecklistResponseData(
            evaluationId = evaluationId,
            uuid = uuid,
            checklist = checklist ?: throw Util.missingProperty("checklist", "checklist", reader),
            unit = unit,
            startedAt = startedAt
        )
    }

    /**
     * Serialização do modelo OnWebChecklistResponseData para JSON.
     */
    override fun toJson(writer: JsonWriter, value: OnWebChecklistResponseData?) {
        // Null values are refused; wrap this adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written even when their values are null. The writer's serializeNulls
        // setting decides whether those nulls are kept.
        writer.beginObject()
        writer.name("evaluationId")
        evaluationIdAdapter.toJson(writer, value.evaluationId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("checklist")
        checklistAdapter.toJson(writer, value.checklist)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("startedAt")
        stringAdapter.toJson(writer, value.startedAt)
        writer.endObject()
    }

    /**
     * Representação textual do adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "OnWebChecklistResponseData" + ")"
}
