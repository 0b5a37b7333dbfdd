/*
 * Converts a deletion payload of an id, a list of items and a single item between JSON and
 * WorkflowDeletedPayloadApiModel with Moshi. fromJson reads the three known names through delegate
 * adapters taken from Moshi at construction and tracks in a bit mask which ones appeared. It uses
 * the plain constructor when all three appeared, or the cached default-argument constructor
 * otherwise. toJson writes the three properties back in the same order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.workflows

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WorkflowDeletedPayloadApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkflowDeletedPayloadApiModel>() {

    /**
     * Filled on the first fromJson call that lacks a property and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<WorkflowDeletedPayloadApiModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "items", "item")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Types.newParameterizedType builds List<WorkflowItemApiModel>, so Moshi can supply a list
     * adapter that hands each element to the item type's adapter.
     */
    private val nullableListOfWorkflowItemApiModelAdapter:
            JsonAdapter<List<WorkflowItemApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkflowItemApiModel::class.java
            ),
            emptySet(),
            "items"
        )

    private val nullableWorkflowItemApiModelAdapter:
            JsonAdapter<WorkflowItemApiModel?> =
        moshi.adapter(WorkflowItemApiModel::class.java, emptySet(), "item")

    override fun fromJson(reader: JsonReader): WorkflowDeletedPayloadApiModel {
        var id: Int? = null
        var items: List<WorkflowItemApiModel>? = null
        var item: WorkflowItemApiModel? = null
        // Bit 0 is id, bit 1 is items and bit 2 is item; a bit still set means that name did not
        // appear in the JSON.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    items = nullableListOfWorkflowItemApiModelAdapter.fromJson(reader)
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    item = nullableWorkflowItemApiModelAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // Unrecognised names and their whole values are consumed, so the reader moves
                    // on to the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading all three names clears bits 0 to 2, leaving 0xFFFFFFF8.
        return if (mask == 0xFFFFFFF8.toInt()) {
            // all constructor properties were provided
            WorkflowDeletedPayloadApiModel(
                id, items, item
            )
        } else {
            // missing some properties - Kotlin default constructor via explicit signature
            @Suppress("UNCHECKED_CAST")
            val ctor = this.constructorRef ?: (WorkflowDeletedPayloadApiModel::class.java.getDeclaredConstructor(
                *arrayOf(
                    java.lang.Integer::class.java,
                    List::class.java,
                    WorkflowItemApiModel::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ) as Constructor<WorkflowDeletedPayloadApiModel>).also { this.constructorRef = it }
            // Example: JSON with only id gives the mask 0xFFFFFFFE, so items and item take their
            // declared defaults; the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            ctor.newInstance(
                id, items, item, mask, null
            )
        }
    }

    /**
     * Throws for a null value instead of writing JSON null; the message points to nullSafe() for
     * nullable use.
     */
    override fun toJson(writer: JsonWriter, value: WorkflowDeletedPayloadApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("items")
        nullableListOfWorkflowItemApiModelAdapter.toJson(writer, value.items)

        writer.name("item")
        nullableWorkflowItemApiModelAdapter.toJson(writer, value.item)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 52 matches the length of the finished string.
        val sb = StringBuilder(52)
        sb.append("GeneratedJsonAdapter(").append("WorkflowDeletedPayloadApiModel").append(')')
        return sb.toString()
    }
}
