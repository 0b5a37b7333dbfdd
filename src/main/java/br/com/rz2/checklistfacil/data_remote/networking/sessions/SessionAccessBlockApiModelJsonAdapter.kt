/*
 * Reads and writes SessionAccessBlockApiModel as a JSON object with the keys "blocked", "start",
 * "end" and "weekday". fromJson accepts the keys in any order through shared Moshi adapters and
 * notes each key it sees in a bit mask. If any key is missing, it builds the object through the
 * cached default-arguments constructor, so absent fields take their declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SessionAccessBlockApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SessionAccessBlockApiModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("blocked", "start", "end", "weekday")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "blocked")
    /**
     * A single String adapter serves both "start" and "end".
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "start")
    /**
     * The boxed Integer type lets this adapter return null for "weekday".
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "weekday")

    @Volatile
    private var constructorRef: Constructor<SessionAccessBlockApiModel>? = null

    override fun fromJson(reader: JsonReader): SessionAccessBlockApiModel {
        var blocked = false
        var start: String? = null
        var end: String? = null
        var weekday: Int? = null
        // Bits 0 to 3 stand for blocked, start, end and weekday, and a bit still set at the end
        // marks that key as absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for "blocked" throws a data exception; only a missing key
                    // falls back to false.
                    blocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "blocked", "blocked", reader
                    )
                    mask = mask and -2
                }
                1 -> {
                    start = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    end = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    weekday = nullableIntAdapter.fromJson(reader)
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -16 has bits 0 to 3 cleared, so all four keys were present.
        if (mask == -16) {
            return SessionAccessBlockApiModel(blocked, start, end, weekday)
        }
        // Missing properties take their defaults through the synthetic default-args constructor.
        val localConstructor: Constructor<SessionAccessBlockApiModel> = this.constructorRef
            ?: SessionAccessBlockApiModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, {"blocked":true,"weekday":2} gives a mask of -1 & -2 & -9 = -10, which
        // leaves bits 1 and 2 set, so start and end default to null.
        return localConstructor.newInstance(blocked, start, end, weekday, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SessionAccessBlockApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blocked")
        booleanAdapter.toJson(writer, value_.blocked)
        writer.name("start")
        nullableStringAdapter.toJson(writer, value_.start)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value_.end)
        writer.name("weekday")
        nullableIntAdapter.toJson(writer, value_.weekday)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SessionAccessBlockApiModel" + ')'
    }
}
