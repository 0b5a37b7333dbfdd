/*
 * Converts the workflow deletion response between JSON and WorkflowDeletedApiResponse using Moshi.
 * The constructor takes one delegate adapter per property type from the given Moshi instance, and
 * both directions go through them. fromJson walks the object's names and records in a bit mask
 * which of the five properties appeared. It builds the object directly when all five appeared, or
 * through Kotlin's default-argument constructor otherwise, which is looked up once and kept in
 * constructorRef. toJson writes the five properties in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WorkflowDeletedApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowDeletedApiResponse>() {

    /**
     * Set after the first reflective lookup in fromJson; volatile so a reference stored by one
     * thread is seen by others, which at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WorkflowDeletedApiResponse>? = null

    /**
     * selectName returns the index of the matched name in this list, so this order fixes the
     * branch numbers and bit positions used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "message", "code", "version", "payload")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    /**
     * Shared by message and version; the last argument names the property for Moshi's error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableWorkflowDeletedPayloadApiModelAdapter:
            JsonAdapter<WorkflowDeletedPayloadApiModel?> =
        moshi.adapter(WorkflowDeletedPayloadApiModel::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): WorkflowDeletedApiResponse {
        var success: Boolean? = null
        var message: String? = null
        var code: Int? = null
        var version: String? = null
        var payload: WorkflowDeletedPayloadApiModel? = null
        // Each recognised name clears its bit even when its value is JSON null, and a repeated
        // name just overwrites the earlier value.
        var mask = 0xFFFFFFFF.toInt() // start with all fields not set (bit set means the default is used)

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b00001.inv()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b00010.inv()
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b00100.inv()
                }
                3 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b01000.inv()
                }
                4 -> {
                    payload = nullableWorkflowDeletedPayloadApiModelAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The unknown value is consumed whole, nested objects included, so the loop
                    // stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading all five names clears bits 0 to 4, so 0xFFFFFFFF becomes 0xFFFFFFE0.
        return if (mask == 0xFFFFFFE0.toInt()) {
            // all constructor properties were provided
            WorkflowDeletedApiResponse(
                success, message, code, version, payload
            )
        } else {
            // some constructor properties are missing - fallback to Kotlin's default ctor via reflection style
            @Suppress("UNCHECKED_CAST")
            val ctor = this.constructorRef ?: (WorkflowDeletedApiResponse::class.java.getDeclaredConstructor(
                *arrayOf(
                    java.lang.Boolean::class.java,
                    String::class.java,
                    java.lang.Integer::class.java,
                    String::class.java,
                    WorkflowDeletedPayloadApiModel::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ) as Constructor<WorkflowDeletedApiResponse>).also { this.constructorRef = it }
            // Kotlin's default-argument constructor takes the mask and a marker argument, and a
            // set bit selects the declared default for that parameter. Example: if only success
            // and payload are read, the mask is 0xFFFFFFEE, so message, code and version take
            // their defaults.
            @Suppress("UNCHECKED_CAST")
            ctor.newInstance(
                success, message, code, version, payload, mask, null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Otherwise all five names are written in
     * the order of options, with null properties passed to their adapters as null.
     */
    override fun toJson(writer: JsonWriter, value: WorkflowDeletedApiResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)

        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("version")
        nullableStringAdapter.toJson(writer, value.version)

        writer.name("payload")
        nullableWorkflowDeletedPayloadApiModelAdapter.toJson(writer, value.payload)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 48 equals the length of the finished string.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("WorkflowDeletedApiResponse").append(')')
        return sb.toString()
    }
}
