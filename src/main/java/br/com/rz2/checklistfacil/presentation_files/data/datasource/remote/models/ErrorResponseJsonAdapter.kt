/*
 * Converts ErrorResponse to and from a JSON object with keys message and items. The items list is
 * read and written by a Moshi adapter for List<ErrorItem>, so each element goes through the
 * ErrorItem adapter that Moshi resolves. fromJson tracks which keys it has seen in a bitmask. That
 * mask decides between the direct constructor and the reflective defaults constructor.
 */
package br.com.rz2.checklistfacil.presentation_files.data.datasource.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UNUSED_ANONYMOUS_PARAMETER")
class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    /**
     * This caches the defaults constructor after its first reflective lookup, so later reads with
     * missing keys skip getDeclaredConstructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ErrorResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("message",
            "items")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")


    /**
     * The parameterized type keeps the element type ErrorItem, which a raw List class could not
     * convey to Moshi.
     */
    private val itemsAdapter: JsonAdapter<List<ErrorItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ErrorItem::class.java),
            emptySet(), "items")


    public override fun fromJson(reader: JsonReader): ErrorResponse {
        var message: String? = null
        var items: List<ErrorItem>? = null

        // The mask starts with every bit set and loses bit 0 for message and bit 1 for items as
        // each key is read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options, such as an unexpected "code", are consumed with their
                    // whole value so that the reader stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If only "message" arrives, mask0 becomes 0xfffffffe, not 0xfffffffc, so items is left to
        // the defaults constructor and ends up null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ErrorResponse(
                message = message,
                items = items
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ErrorResponse> = this.cachedConstructor ?:
                    ErrorResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.cachedConstructor = it }
            return localConstructor.newInstance(
                message,
                items,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ErrorResponse?): Unit {
        // A null value throws here, so callers needing null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)

        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    /**
     * The capacity 35 matches "GeneratedJsonAdapter(ErrorResponse)" exactly.
     */
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
        }
}
