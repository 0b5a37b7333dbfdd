/*
 * Reads and writes ItemSignatureMediaApiResponse as a JSON object with the keys id, itemId and
 * file, using Moshi's Int and String adapters for the values. fromJson records in a bit mask which
 * keys it saw. When all three appear it builds the object with the plain constructor, and
 * otherwise with the default-argument constructor, which it looks up by reflection and caches.
 * toJson writes the three keys in that order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemSignatureMediaApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ItemSignatureMediaApiResponse>() {
    /**
     * selectName returns the index of the matched name in this list, so the order of names here
     * must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "itemId", "file")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "file")

    @Volatile
    private var constructorRef: Constructor<ItemSignatureMediaApiResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ItemSignatureMediaApiResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): ItemSignatureMediaApiResponse {
        var id: Int? = null
        var itemId: Int? = null
        var `file`: String? = null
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
                    id = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still clears this bit, so the property receives null
                    // rather than its declared default; a repeated key just overwrites the earlier
                    // value.
                    mask0 = mask0 and (0.inv() xor 1)
                }
                1 -> {
                    itemId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 2)
                }
                2 -> {
                    `file` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 4)
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 were all cleared. Example: with only id and file present, the mask
        // goes -1, -2, then -6, which leaves bit 1 set, so itemId takes its declared default.
        return if (mask0 == -8) {
            ItemSignatureMediaApiResponse(
                    id = id,
                    itemId = itemId,
                    `file` = `file`
            )
        } else {
            // The parameter list mirrors Kotlin's synthetic default-argument constructor: the
            // three properties, an Int mask, then the marker type.
            val localConstructor: Constructor<ItemSignatureMediaApiResponse> =
                    this.constructorRef ?: ItemSignatureMediaApiResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,Int::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(id,
                    itemId,
                    `file`,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ItemSignatureMediaApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("itemId")
        nullableIntAdapter.toJson(writer, value_.itemId)

        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.`file`)

        writer.endObject()
    }
}
