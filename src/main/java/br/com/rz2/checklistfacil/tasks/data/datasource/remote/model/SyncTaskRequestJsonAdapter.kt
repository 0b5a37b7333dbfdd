/*
 * Converts SyncTaskRequest to and from a JSON object with nine keys, using Moshi. fromJson reads
 * the keys in any order into nullable locals and checks required ones only once the object is
 * closed. It then picks the plain constructor or Kotlin's default-arguments constructor, depending
 * on mask0. toJson writes every property in one fixed order. The four property adapters and the
 * cached constructor belong to the adapter instance and are reused by every call.
 */
package br.com.rz2.checklistfacil.tasks.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SyncTaskRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncTaskRequest>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering this list
     * without changing the when branches would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taskLocalId",
            "evaluationId", "categoryId", "itemId", "description", "deadline", "responsible",
            "title", "attachments")

    /**
     * One primitive long adapter serves all four Long properties; the name passed is that of the
     * first property using it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "taskLocalId")

    /**
     * Shared by description, responsible and title, all of which must end up non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Same String type as stringAdapter, but typed nullable so that deadline may be read or
     * written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deadline")

    /**
     * Reads the attachments array element by element through the adapter Moshi resolves for
     * SyncTaskAttachment; the list itself may be null.
     */
    private val nullableListOfSyncTaskAttachmentAdapter:
            JsonAdapter<List<SyncTaskAttachment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SyncTaskAttachment::class.java),
            emptySet(), "attachments")

    @Volatile
    private var constructorRef: Constructor<SyncTaskRequest>? = null

    /**
     * A required key that is absent fails after endObject via missingProperty, while one sent as
     * JSON null fails at once via unexpectedNull; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SyncTaskRequest {
        var taskLocalId: Long? = null
        var evaluationId: Long? = null
        var categoryId: Long? = null
        var itemId: Long? = null
        var description: String? = null
        var deadline: String? = null
        var responsible: String? = null
        var title: String? = null
        var attachments: List<SyncTaskAttachment>? = null
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> taskLocalId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskLocalId", "taskLocalId", reader)
                1 -> evaluationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluationId", "evaluationId", reader)
                2 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId", reader)
                3 -> itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                5 -> {
                    deadline = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5 (value 32), the position of deadline among the constructor
                    // parameters, even when the value read is null, so an explicit null replaces
                    // the default.
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> responsible = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responsible", "responsible", reader)
                7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                8 -> {
                    attachments = nullableListOfSyncTaskAttachmentAdapter.fromJson(reader)
                    // Clears bit 8 (value 256), the position of attachments; deadline and
                    // attachments are the only keys that touch mask0.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                -1 -> {
                    // When selectName returns -1 it has not consumed the name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted parameters were present, so the primary constructor can be used
        if (mask0 == -289) {
            // Worked value: -1 with 32 and 256 cleared is -1 - 32 - 256 = -289, so this path
            // passes deadline and attachments exactly as read, null included.
            return SyncTaskRequest(
                    taskLocalId = taskLocalId ?: throw Util.missingProperty("taskLocalId", "taskLocalId", reader),
                    evaluationId = evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId", reader),
                    categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                    itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                    description = description ?: throw Util.missingProperty("description", "description", reader),
                    deadline = deadline,
                    responsible = responsible ?: throw Util.missingProperty("responsible", "responsible", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    attachments = attachments
            )
        }
        // Otherwise the synthetic defaults constructor fills in the absent values
        val localConstructor: Constructor<SyncTaskRequest> = this.constructorRef
                ?: SyncTaskRequest::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // mask0 goes in the trailing Int slot, where a still-set bit 5 or 8 makes the constructor
        // use the default for deadline or attachments; the final null fills the marker parameter.
        // Required values are still checked for presence first.
        return localConstructor.newInstance(
                taskLocalId ?: throw Util.missingProperty("taskLocalId", "taskLocalId", reader),
                evaluationId ?: throw Util.missingProperty("evaluationId", "evaluationId", reader),
                categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
                itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                deadline,
                responsible ?: throw Util.missingProperty("responsible", "responsible", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                attachments,
                mask0,
                null
        )
    }

    /**
     * Keys are written in the same order as options; whether a null deadline or attachments still
     * emits its key depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SyncTaskRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskLocalId")
        longAdapter.toJson(writer, value_.taskLocalId)
        writer.name("evaluationId")
        longAdapter.toJson(writer, value_.evaluationId)
        writer.name("categoryId")
        longAdapter.toJson(writer, value_.categoryId)
        writer.name("itemId")
        longAdapter.toJson(writer, value_.itemId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("deadline")
        nullableStringAdapter.toJson(writer, value_.deadline)
        writer.name("responsible")
        stringAdapter.toJson(writer, value_.responsible)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("attachments")
        nullableListOfSyncTaskAttachmentAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the result length: a 21-character prefix, the 15-character class name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SyncTaskRequest").append(')')
    }
}
