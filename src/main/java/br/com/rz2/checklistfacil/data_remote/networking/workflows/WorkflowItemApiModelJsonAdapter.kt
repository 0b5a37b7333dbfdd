/*
 * Converts WorkflowItemApiModel to and from JSON for Moshi, with one nested adapter per property
 * type obtained once from the Moshi instance. Reading stores each recognised value and clears a
 * mask bit for it, skipping unknown names. A complete object goes to the primary constructor; a
 * partial one goes to a cached default-argument constructor that receives the mask, so absent
 * properties take their defaults.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class WorkflowItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowItemApiModel>() {
    /**
     * selectName returns a name's index here, 0 to 4, or -1 for any other name, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "blocked", "comment", "result", "attachments")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "comment")

    private val nullableWorkflowItemResultApiModelAdapter: JsonAdapter<WorkflowItemResultApiModel?>
            = moshi.adapter(WorkflowItemResultApiModel::class.java, emptySet(), "result")

    /**
     * The parameterized type lets Moshi resolve a list adapter that decodes each element with its
     * adapter for WorkflowItemAttachmentApiModel.
     */
    private val nullableListOfWorkflowItemAttachmentApiModelAdapter:
            JsonAdapter<List<WorkflowItemAttachmentApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkflowItemAttachmentApiModel::class.java), emptySet(), "attachments")

    @Volatile
    private var constructorRef: Constructor<WorkflowItemApiModel>? = null

    /**
     * Capacity 42 is the exact result length: 21 prefix characters, 20 for the class name, and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("WorkflowItemApiModel").append(')') }

    override fun fromJson(reader: JsonReader): WorkflowItemApiModel {
        // Starts with every bit set, and each field read clears its own bit; for example, id gives
        // -1 and -2 = -2, and reading all five leaves -32.
        var mask0 = -1
        var id: Int? = null
        var blocked: Boolean? = null
        var comment: String? = null
        var result: WorkflowItemResultApiModel? = null
        var attachments: List<WorkflowItemAttachmentApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present, so the bit is cleared and the
                    // property stays null.
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 1.inv())
                }
                1 -> {
                    blocked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 2.inv())
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 4.inv())
                }
                3 -> {
                    result = nullableWorkflowItemResultApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 * 8.inv())
                }
                4 -> {
                    attachments = nullableListOfWorkflowItemAttachmentApiModelAdapter.fromJson(reader)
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
            WorkflowItemApiModel(
                id = id,
                blocked = blocked,
                comment = comment,
                result = result,
                attachments = attachments
            )
        } else {
            // Reached on partial input: if only id and comment arrive, the mask is -6, and each
            // set bit makes the synthetic constructor use that parameter's default.
            val localConstructor: Constructor<WorkflowItemApiModel> = this.constructorRef ?:
                WorkflowItemApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java,
                    WorkflowItemResultApiModel::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                id,
                blocked,
                comment,
                result,
                attachments,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the five names in declaration order; the writer's null-serialization setting decides
     * whether null properties appear.
     */
    override fun toJson(writer: JsonWriter, value_: WorkflowItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("blocked")
        nullableBooleanAdapter.toJson(writer, value_.blocked)

        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)

        writer.name("result")
        nullableWorkflowItemResultApiModelAdapter.toJson(writer, value_.result)

        writer.name("attachments")
        nullableListOfWorkflowItemAttachmentApiModelAdapter.toJson(writer, value_.attachments)

        writer.endObject()
    }
}
