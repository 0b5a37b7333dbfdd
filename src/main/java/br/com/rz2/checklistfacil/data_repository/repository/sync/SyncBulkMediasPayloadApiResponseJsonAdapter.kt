/*
 * Converts SyncBulkMediasPayloadApiResponse to and from a JSON object holding the
 * evaluationSignatures and itemSignatures arrays. Each element is decoded with the adapter Moshi
 * resolves for its element class. fromJson records the keys it saw in a two-bit mask. It uses the
 * plain constructor when both keys appear and the cached reflective default-argument constructor
 * otherwise. toJson writes both keys, evaluationSignatures first.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncBulkMediasPayloadApiResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SyncBulkMediasPayloadApiResponse>() {
    /**
     * Indexes 0 and 1 here map to branches 0 and 1 in fromJson, so reordering the names would swap
     * the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("evaluationSignatures",
            "itemSignatures")

    private val nullableListOfEvaluationSignatureMediaApiResponseAdapter:
            JsonAdapter<List<EvaluationSignatureMediaApiResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EvaluationSignatureMediaApiResponse::class.java), emptySet(), "evaluationSignatures")

    private val nullableListOfItemSignatureMediaApiResponseAdapter:
            JsonAdapter<List<ItemSignatureMediaApiResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ItemSignatureMediaApiResponse::class.java), emptySet(), "itemSignatures")

    @Volatile
    private var constructorRef: Constructor<SyncBulkMediasPayloadApiResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SyncBulkMediasPayloadApiResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): SyncBulkMediasPayloadApiResponse {
        var evaluationSignatures: List<EvaluationSignatureMediaApiResponse>? = null
        var itemSignatures: List<ItemSignatureMediaApiResponse>? = null
        // Each read property clears its bit; bits left set select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    evaluationSignatures =
                            nullableListOfEvaluationSignatureMediaApiResponseAdapter.fromJson(reader)
                    // The bit is cleared even when the array is JSON null, so the default is
                    // skipped for that key.
                    mask0 = mask0 and (0.inv() xor 1)
                }
                1 -> {
                    itemSignatures =
                            nullableListOfItemSignatureMediaApiResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 2)
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 were both cleared. Example: with only itemSignatures present, -1
        // and -3 gives -3, which leaves bit 0 set, so evaluationSignatures gets its default of
        // null, the same value an explicit null would give.
        return if (mask0 == -4) {
            SyncBulkMediasPayloadApiResponse(
                    evaluationSignatures = evaluationSignatures,
                    itemSignatures = itemSignatures
            )
        } else {
            val localConstructor: Constructor<SyncBulkMediasPayloadApiResponse> =
                    this.constructorRef ?: SyncBulkMediasPayloadApiResponse::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Arguments follow the synthetic constructor's order: both lists, then the mask, then
            // null for the marker.
            localConstructor.newInstance(evaluationSignatures,
                    itemSignatures,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SyncBulkMediasPayloadApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluationSignatures")
        // A null list is handed to the list adapter, which writes JSON null; whether the key stays
        // in the output depends on the writer's serializeNulls setting.
        nullableListOfEvaluationSignatureMediaApiResponseAdapter.toJson(writer,
                value_.evaluationSignatures)

        writer.name("itemSignatures")
        nullableListOfItemSignatureMediaApiResponseAdapter.toJson(writer, value_.itemSignatures)

        writer.endObject()
    }
}
