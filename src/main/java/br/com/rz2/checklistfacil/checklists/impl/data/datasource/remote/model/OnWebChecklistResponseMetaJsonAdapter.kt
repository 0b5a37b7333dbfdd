/*
 * Reads and writes OnWebChecklistResponseMeta as a JSON object through Moshi. fromJson matches
 * each key against a fixed option list, decodes known keys with one shared nullable Int adapter
 * and clears that key's bit in a mask, and skips unknown keys. If every key was seen, it calls the
 * primary constructor. Otherwise it passes the mask to a reflected default-argument constructor
 * that is cached across calls. toJson writes the four properties in the same order.
 */
package br.com.rz2.checklistfacil.checklists.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Moshi adapter for a class annotated with
 * ```
 * @JsonClass(generateAdapter = true)
 * ```
 * */
class OnWebChecklistResponseMetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnWebChecklistResponseMeta>() {

    /**
     * The key order here fixes the indices that selectName returns, and the when branches in
     * fromJson match on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentPage", "lastPage", "perPage", "total"
    )

    /**
     * All four properties are Int?, so this one adapter decodes and encodes each of them.
     */
    private val currentPageAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "currentPage"
    )

    @Volatile
    private var cachedConstructor: Constructor<OnWebChecklistResponseMeta>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OnWebChecklistResponseMeta {
        var currentPage: Int? = null
        var lastPage: Int? = null
        var perPage: Int? = null
        var total: Int? = null
        // All bits start set, and a bit still set at the end marks a parameter whose key never
        // appeared. A key repeated in the JSON just overwrites the earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPage = currentPageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastPage = currentPageAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    perPage = currentPageAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    total = currentPageAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects or arrays, are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // In -16 only the low four bits are cleared, so all four keys appeared, even if their
        // values were null. For example, if only total is present, the mask is -1 with bit 8
        // cleared, which is -9, so the default path runs.
        return if (mask == -16) {
            OnWebChecklistResponseMeta(
                currentPage = currentPage,
                lastPage = lastPage,
                perPage = perPage,
                total = total
            )
        } else {
            var constructor: Constructor<OnWebChecklistResponseMeta>? = cachedConstructor
            if (constructor == null) {
                constructor = OnWebChecklistResponseMeta::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                ).also { cachedConstructor = it }
            }
            // Each set mask bit makes Kotlin apply the declared null default for that parameter,
            // and the trailing null fills the marker parameter.
            constructor.newInstance(currentPage, lastPage, perPage, total, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OnWebChecklistResponseMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are always written in this fixed order. A null property still goes through the
        // adapter, and the writer's null settings decide what appears for it.
        writer.beginObject()
        writer.name("currentPage")
        currentPageAdapter.toJson(writer, value.currentPage)
        writer.name("lastPage")
        currentPageAdapter.toJson(writer, value.lastPage)
        writer.name("perPage")
        currentPageAdapter.toJson(writer, value.perPage)
        writer.name("total")
        currentPageAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "OnWebChecklistResponseMeta" + ")"
    }
}
