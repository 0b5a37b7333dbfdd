/*
 * Converts custom entries of workflow item results between JSON and
 * WorkflowItemResultCustomApiModel, using the same mask scheme as the parent adapter. Missing keys
 * keep their bits set and send construction through the defaults constructor. Moshi reaches this
 * adapter for each element of the parent's custom list.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WorkflowItemResultCustomApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowItemResultCustomApiModel>() {
    /**
     * Index order here must match the when branches below: id 0, text 1, selected 2, value 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "selected",
        "value")

    /**
     * Reused for both id and value, since both are nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Uses the boxed Boolean type, so a JSON null yields null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    @Volatile
    private var constructorRef: Constructor<WorkflowItemResultCustomApiModel>? = null

    override fun fromJson(reader: JsonReader): WorkflowItemResultCustomApiModel {
        var id: Int? = null
        var text: String? = null
        var selected: Boolean? = null
        var value: Int? = null
        // All 32 bits are set at first; only the low four bits are ever cleared, one per known
        // key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their whole value, so the reader stays
                    // positioned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    selected = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    value = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only selected and value clears bits 2 and 3, leaving 0xFFFFFFF3, so
        // id and text fall back to their defaults through reflection.
        if (mask == 0xFFFF_FFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WorkflowItemResultCustomApiModel(
                id = id,
                text = text,
                selected = selected,
                value = value
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WorkflowItemResultCustomApiModel> =
                this.constructorRef ?:
                        WorkflowItemResultCustomApiModel::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup above must list the four property types in declaration order, then the
            // primitive Int mask and the marker class; here the mask and a null marker follow the
            // values.
            return localConstructor.newInstance(
                id,
                text,
                selected,
                value,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WorkflowItemResultCustomApiModel?) {
        // Writing a null model is rejected; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 54 matches the text length: 21 prefix characters, 32 for the class name and one closing
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("WorkflowItemResultCustomApiModel").append(')') }
    }
}
