/*
 * Reads and writes WorkflowItemAttachmentApiModel as a JSON object with Moshi. Recognised names
 * are stored and tracked in a bit mask, and unknown ones are skipped. A complete object goes
 * straight to the primary constructor, and a partial one goes to the cached default-argument
 * constructor. Output writes id, url, type, description and date in that order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class WorkflowItemAttachmentApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowItemAttachmentApiModel>() {
    /**
     * Indices 0 to 4 from selectName follow this order; date is index 4 and clears bit 16.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "url", "type", "description", "date")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * One String adapter serves url, type, description and date alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    /**
     * Caches the reflective constructor lookup so that only the first partial object pays for it.
     */
    @Volatile
    private var constructorRef: Constructor<WorkflowItemAttachmentApiModel>? = null

    /**
     * Capacity 52 is a 21-character prefix, plus the 30-character class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("WorkflowItemAttachmentApiModel").append(')') }

    override fun fromJson(reader: JsonReader): WorkflowItemAttachmentApiModel {
        // Only the low five bits matter: with url and date missing, bits 1 and 4 stay set, giving
        // -1 and -2 and -5 and -9 = -14.
        var mask0 = -1
        var id: Int? = null
        var url: String? = null
        var type: String? = null
        var description: String? = null
        var date: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 1.inv())
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 2.inv())
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 4.inv())
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 8.inv())
                }
                4 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 16.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five fields were present, so the primary constructor can be used directly.
        return if (mask0 == -32) {
            // Taken only when all five names were read, which avoids reflection.
            WorkflowItemAttachmentApiModel(
                id = id,
                url = url,
                type = type,
                description = description,
                date = date
            )
        } else {
            // The parameter types mirror the five properties, followed by the Int mask and the
            // DefaultConstructorMarker slot that the default-argument constructor adds.
            val localConstructor: Constructor<WorkflowItemAttachmentApiModel> =
                this.constructorRef ?:
                WorkflowItemAttachmentApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // A set bit in mask0 makes the constructor ignore the null passed for that property
            // and use its default instead.
            localConstructor.newInstance(
                id,
                url,
                type,
                description,
                date,
                mask0,
                null
            )
        }
    }

    /**
     * Fails fast on a null model; each property is handed to a nullable adapter, so null fields
     * are delegated rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: WorkflowItemAttachmentApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)

        writer.endObject()
    }
}
