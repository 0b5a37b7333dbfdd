/*
 * Converts SessionDataPaginationResponse to and from a JSON object with eight numeric keys through
 * Moshi. fromJson reads the keys in any order into locals and records in a bit mask which ones
 * appeared. It then builds the response through the plain constructor when every key was present,
 * or otherwise through the synthetic defaults constructor, which it looks up by reflection once
 * and caches. toJson writes all eight keys in a fixed order.
 */
package br.com.rz2.checklistfacil.update.impl.data.datasource.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class SessionDataPaginationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionDataPaginationResponse>() {
    /**
     * Key order sets the indices that selectName returns in fromJson, so index 0 is id and 7 is
     * units; reordering this list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "checklist",
        "action_plan_item", "action_plan_category", "action_plan_general", "product", "refund",
        "units")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "id")

    /**
     * One adapter serves all seven Int fields, from checklist through units.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "checklist")

    /**
     * Volatile so a constructor cached by one thread is seen by others; it stays null until some
     * payload lacks a key.
     */
    @Volatile
    private var constructorRef: Constructor<SessionDataPaginationResponse>? = null

    /**
     * Capacity 51 is the exact output length: 21 for the prefix, 29 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SessionDataPaginationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionDataPaginationResponse {
        var id: Long? = null
        var checklist: Int? = null
        var actionPlanItem: Int? = null
        var actionPlanCategory: Int? = null
        var actionPlanGeneral: Int? = null
        var product: Int? = null
        var refund: Int? = null
        var units: Int? = null
        // Starts with every bit set; each key read clears its own bit, from 0x01 for id to 0x80
        // for units, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    checklist = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    actionPlanItem = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    actionPlanCategory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    actionPlanGeneral = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    product = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    refund = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    units = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys (selectName gave -1) are skipped, name and value together, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every key was present. For a
        // payload lacking only refund, bit 0x40 stays set and mask0 is 0xffffff40, which takes the
        // reflective path below.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SessionDataPaginationResponse(
                id = id,
                checklist = checklist,
                actionPlanItem = actionPlanItem,
                actionPlanCategory = actionPlanCategory,
                actionPlanGeneral = actionPlanGeneral,
                product = product,
                refund = refund,
                units = units
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SessionDataPaginationResponse> =
            this.constructorRef ?: SessionDataPaginationResponse::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask goes in as the int after the eight fields; its set bits tell the synthetic
        // constructor which parameters take their declared defaults, and the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            id,
            checklist,
            actionPlanItem,
            actionPlanCategory,
            actionPlanGeneral,
            product,
            refund,
            units,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionDataPaginationResponse?) {
        // Null is rejected rather than written; callers needing null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written in a fixed order; for null fields the writer's serializeNulls
        // setting decides whether the key appears at all.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("checklist")
        nullableIntAdapter.toJson(writer, value_.checklist)
        writer.name("action_plan_item")
        nullableIntAdapter.toJson(writer, value_.actionPlanItem)
        writer.name("action_plan_category")
        nullableIntAdapter.toJson(writer, value_.actionPlanCategory)
        writer.name("action_plan_general")
        nullableIntAdapter.toJson(writer, value_.actionPlanGeneral)
        writer.name("product")
        nullableIntAdapter.toJson(writer, value_.product)
        writer.name("refund")
        nullableIntAdapter.toJson(writer, value_.refund)
        writer.name("units")
        nullableIntAdapter.toJson(writer, value_.units)
        writer.endObject()
    }
}
