/*
 * Converts ErrorItem to and from a JSON object with keys itemId and itemName, handing each value
 * to a Moshi adapter built in the constructor. fromJson reads the object once and records in a
 * bitmask which keys appeared. It then calls either the plain constructor or the Kotlin defaults
 * constructor, which it finds by reflection and caches. toJson writes both keys in a fixed order.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNUSED_ANONYMOUS_PARAMETER")
class ErrorItemJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorItem>() {
    @Volatile
    private var cachedConstructor: Constructor<ErrorItem>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("itemId",
            "itemName")

    private val itemIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "itemId")


    private val itemNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemName")


    public override fun fromJson(reader: JsonReader): ErrorItem {
        var itemId: Int? = null
        var itemName: String? = null

        // A set bit means that field was absent and takes its default; bit 0 is itemId, bit 1 is
        // itemName.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemId = itemIdAdapter.fromJson(reader)
                    // The bit is cleared whenever the key appears, even when its value is JSON
                    // null.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    itemName = itemNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were seen; {"itemId":5} leaves
        // mask0 at 0xfffffffe, which sends itemName down the defaults path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ErrorItem(
                itemId = itemId,
                itemName = itemName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ErrorItem> = this.cachedConstructor ?:
                    ErrorItem::class.java.getDeclaredConstructor(Integer::class.javaObjectType, 
                        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                itemId,
                itemName,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ErrorItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("itemId")
        itemIdAdapter.toJson(writer, value_.itemId)

        writer.name("itemName")
        itemNameAdapter.toJson(writer, value_.itemName)

        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of "GeneratedJsonAdapter(ErrorItem)".
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ErrorItem").append(')')
        }
}
