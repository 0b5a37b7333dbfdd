/*
 * Converts workflow item results between JSON and WorkflowItemResultApiModel, passing each field
 * to a nullable adapter from Moshi, including the nested custom list. fromJson reads known keys in
 * any order and records which ones appeared in a bit mask. It then calls either the plain
 * constructor or the reflective defaults constructor. toJson writes the four keys in a fixed
 * order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WorkflowItemResultApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowItemResultApiModel>() {
    /**
     * Key order matters: selectName returns an index into this list, and the when branches in
     * fromJson map that index to a field, so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "value",
        "custom")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Shared by both date and value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "date")

    private val nullableListOfWorkflowItemResultCustomApiModelAdapter:
            JsonAdapter<List<WorkflowItemResultCustomApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkflowItemResultCustomApiModel::class.java), emptySet(), "custom")

    /**
     * Cached defaults constructor, looked up the first time it is needed; concurrent first calls
     * may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<WorkflowItemResultApiModel>? = null

    override fun fromJson(reader: JsonReader): WorkflowItemResultApiModel {
        var id: Int? = null
        var date: String? = null
        var value: String? = null
        var custom: List<WorkflowItemResultCustomApiModel>? = null
        // Starts with every bit set; each known key clears its own bit, so a bit still set means
        // that parameter was absent and should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as present; a repeated key overwrites the earlier value.
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    custom = nullableListOfWorkflowItemResultCustomApiModelAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // Example: all four keys present gives 0xFFFFFFF0; only id and date gives 0xFFFFFFFC, with
        // bits 2 and 3 still set, so the reflective path runs.
        if (mask == 0xFFFF_FFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WorkflowItemResultApiModel(
                id = id,
                date = date,
                value = value,
                custom = custom
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WorkflowItemResultApiModel> =
                this.constructorRef ?:
                        WorkflowItemResultApiModel::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                date,
                value,
                custom,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorkflowItemResultApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        // Whether a null field is written or dropped depends on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("custom")
        nullableListOfWorkflowItemResultCustomApiModelAdapter.toJson(writer, value_.custom)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is exactly the length of the resulting text: 21 characters for the prefix, 26 for the
        // class name and 1 for the closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("WorkflowItemResultApiModel").append(')') }
    }
}
