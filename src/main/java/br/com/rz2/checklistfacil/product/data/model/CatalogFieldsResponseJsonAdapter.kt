/*
 * Converts a CatalogFieldsResponse to and from a JSON object with the keys "data" and "meta". The
 * list is handled by a List<CatalogFieldRequest> adapter obtained from Moshi, and the meta object
 * by the Meta adapter. fromJson gathers both values in one pass, then requires both to be present.
 * toJson always writes them in the same fixed order.
 */
package br.com.rz2.checklistfacil.product.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CatalogFieldsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CatalogFieldsResponse>() {
    /**
     * selectName returns 0 for "data", 1 for "meta" and -1 for any other key, and the when
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * The parameterized type lets Moshi pick the element adapter for CatalogFieldRequest.
     */
    private val dataAdapter: JsonAdapter<List<CatalogFieldRequest>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CatalogFieldRequest::class.java), emptySet(), "data")

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(),
        "meta")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CatalogFieldsResponse").append(')') }

    override fun fromJson(reader: JsonReader): CatalogFieldsResponse {
        var data_: List<CatalogFieldRequest>? = null
        var meta: Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving data_ unset. A repeated
                // key overwrites the earlier value.
                0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta", reader)
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and that becomes a missingProperty
        // error here.
        return CatalogFieldsResponse(
                    data_ ?: throw Util.missingProperty("data_", "data", reader),
            meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CatalogFieldsResponse?) {
        // Top-level null is rejected, so callers writing nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
