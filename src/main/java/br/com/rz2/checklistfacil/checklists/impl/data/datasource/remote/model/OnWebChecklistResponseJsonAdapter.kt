/*
 * Reads and writes the top-level response as JSON by hand. fromJson collects the optional data
 * list and meta object in one pass and skips unknown keys. toJson writes both keys in a fixed
 * order.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OnWebChecklistResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnWebChecklistResponse>() {

    /**
     * Index 0 is data and 1 is meta, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * A parameterized List type, so Moshi parses each element with the adapter it resolves for
     * OnWebChecklistResponseData.
     */
    private val dataAdapter: JsonAdapter<List<OnWebChecklistResponseData?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OnWebChecklistResponseData::class.java),
        emptySet(),
        "data"
    )

    private val metaAdapter: JsonAdapter<OnWebChecklistResponseMeta?> = moshi.adapter(
        OnWebChecklistResponseMeta::class.java,
        emptySet(),
        "meta"
    )

    /**
     * Deserialização de JSON para o modelo OnWebChecklistResponse.
     */
    override fun fromJson(reader: JsonReader): OnWebChecklistResponse {
        // No key is required. For {} both fields stay null and parsing still succeeds.
        var data: List<OnWebChecklistResponseData?>? = null
        var meta: OnWebChecklistResponseMeta? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader)
                1 -> meta = metaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are read past, name first and then value, so the loop can reach
                    // endObject.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return OnWebChecklistResponse(
            data = data,
            meta = meta
        )
    }

    /**
     * Serialização do modelo OnWebChecklistResponse para JSON.
     */
    override fun toJson(writer: JsonWriter, value: OnWebChecklistResponse?) {
        // Refuses a null response; wrap with nullSafe() to allow one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written even when null. The writer's serializeNulls setting decides
        // whether those nulls are kept.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    /**
     * Representação textual do adapter.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "OnWebChecklistResponse" + ")"
}
