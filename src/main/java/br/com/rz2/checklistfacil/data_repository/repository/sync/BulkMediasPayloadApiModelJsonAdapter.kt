/*
 * Converts BulkMediasPayloadApiModel to and from JSON with Moshi, handing each list to a Moshi
 * list adapter for its element type. Reading matches keys against a fixed option table, skips
 * unknown keys and records in a bitmask which fields appeared. When both fields appeared, it calls
 * the plain constructor. Otherwise it calls Kotlin's default-arguments constructor, found by
 * reflection once and cached. Writing names both keys in a fixed order and rejects a null model.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BulkMediasPayloadApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BulkMediasPayloadApiModel>() {

    /**
     * selectName returns the position in this table (0 or 1, or -1 when unknown), so the order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemSignatures",
            "evaluationSignatures")

    /**
     * Built from a MutableList type with ItemSignatureMediaApiModel elements, so each element is
     * decoded by that class's adapter.
     */
    private val nullableListOfItemSignatureMediaApiModelAdapter:
            JsonAdapter<List<ItemSignatureMediaApiModel>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            ItemSignatureMediaApiModel::class.java), emptySet(), "itemSignatures")

    private val nullableListOfEvaluationSignatureMediaApiModelAdapter:
            JsonAdapter<List<EvaluationSignatureMediaApiModel>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            EvaluationSignatureMediaApiModel::class.java), emptySet(), "evaluationSignatures")

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing only
     * repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BulkMediasPayloadApiModel>? = null

    override fun fromJson(reader: JsonReader): BulkMediasPayloadApiModel {
        var itemSignatures: List<ItemSignatureMediaApiModel>? = null
        var evaluationSignatures: List<EvaluationSignatureMediaApiModel>? = null
        // Starts with all bits set. Reading a key clears its bit: bit 0 for itemSignatures, bit 1
        // for evaluationSignatures. An explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // itemSignatures
                    itemSignatures =
                            nullableListOfItemSignatureMediaApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // evaluationSignatures
                    evaluationSignatures =
                            nullableListOfEvaluationSignatureMediaApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen. With only itemSignatures
        // present the mask is -2, and the else branch runs.
        if (mask0 == -4) {
            return BulkMediasPayloadApiModel(itemSignatures, evaluationSignatures)
        } else {
            // Looks up the constructor taking two lists, an int mask and a marker, in which set
            // bits tell Kotlin to use a parameter's default value.
            val localConstructor: Constructor<BulkMediasPayloadApiModel> =
                    constructorRef ?:
            BulkMediasPayloadApiModel::class.java.getDeclaredConstructor(MutableList::class.java,
                    MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // With mask -2, evaluationSignatures takes its default of null, whatever the local
            // variable holds.
            return localConstructor.newInstance(itemSignatures, evaluationSignatures, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BulkMediasPayloadApiModel?) {
        // A null model is refused here; writing one needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemSignatures")
        nullableListOfItemSignatureMediaApiModelAdapter.toJson(writer, value.itemSignatures)
        writer.name("evaluationSignatures")
        nullableListOfEvaluationSignatureMediaApiModelAdapter.toJson(writer,
            value.evaluationSignatures)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("BulkMediasPayloadApiModel").append(')')
    }
}
