/*
 * Converts between JSON and ChecklistInAnalysisResponse with Moshi. fromJson walks one JSON object
 * and matches each key against the options table. It hands the value to either the list adapter or
 * the MetaResponse adapter and skips any other key. Both fields must end up present and non-null,
 * or parsing throws. toJson writes the same two keys in a fixed order through those delegate
 * adapters.
 */
package br.com.rz2.checklistfacil.checklistAnalysis.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistInAnalysisResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistInAnalysisResponse>() {

    /**
     * Index order here is what selectName returns: 0 for data, 1 for meta, -1 for any other key.
     */
    private val options = JsonReader.Options.of("data", "meta")

    /**
     * Requested as a parameterized List of EvaluationDataResponse, so each element is parsed by
     * Moshi's adapter for that element type.
     */
    private val dataAdapter: JsonAdapter<List<EvaluationDataResponse>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, EvaluationDataResponse::class.java),
            emptySet(),
            "data"
        )

    private val metaAdapter: JsonAdapter<MetaResponse> =
        moshi.adapter(
            MetaResponse::class.java,
            emptySet(),
            "meta"
        )

    override fun fromJson(reader: JsonReader): ChecklistInAnalysisResponse {
        var data_: List<EvaluationDataResponse>? = null
        var meta: MetaResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data_ =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader
                    )

                1 -> meta =
                    metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "meta", "meta", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than as an unexpected null.
        return ChecklistInAnalysisResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChecklistInAnalysisResponse?) {
        // Null values are rejected here; callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("data")
            dataAdapter.toJson(this, value.data)
            name("meta")
            metaAdapter.toJson(this, value.meta)
            endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChecklistInAnalysisResponse)"
    }
}
