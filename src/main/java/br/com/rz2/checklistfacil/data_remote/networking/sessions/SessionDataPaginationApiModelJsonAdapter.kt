/*
 * Converts JSON objects to and from SessionDataPaginationApiModel with Moshi, and keeps the
 * constructor defaults for any key the payload leaves out. fromJson reads each known key into a
 * local variable and clears one mask bit for each key it sees. It then either calls the primary
 * constructor directly or calls the Kotlin default-arguments constructor by reflection; that
 * constructor is looked up once and cached. toJson writes all six keys in a fixed order. Both
 * directions share the name options, the Int adapter and the cached constructor.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sessions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionDataPaginationApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionDataPaginationApiModel>() {
    /**
     * The key order here sets the indexes that selectName returns, and the when branches and mask
     * bits below follow it: index n maps to bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action_plan_item",
            "action_plan_category", "action_plan_general", "product", "refund", "units")

    /**
     * One Int adapter serves all six properties; the last argument only names a property for error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "actionPlanItem")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others; two threads may
     * both look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SessionDataPaginationApiModel>? = null

    override fun fromJson(reader: JsonReader): SessionDataPaginationApiModel {
        // These zeros are placeholders for absent keys: newInstance unboxes each argument to a
        // primitive int, so none may be null, and the constructor ignores the value wherever the
        // matching mask bit is still set.
        var actionPlanItem: Int? = 0
        var actionPlanCategory: Int? = 0
        var actionPlanGeneral: Int? = 0
        var product: Int? = 0
        var refund: Int? = 0
        var units: Int? = 0
        // All bits start set, which means "use the default"; each key that is read clears its own
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this key throws instead of falling back to the default, and
                    // a repeated key overwrites the earlier value; the other five branches behave
                    // the same way.
                    actionPlanItem = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionPlanItem", "action_plan_item", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    actionPlanCategory = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionPlanCategory", "action_plan_category", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    actionPlanGeneral = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionPlanGeneral", "action_plan_general", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    product = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    refund = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refund", "refund", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    units = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // Example: if only {"units": 500} is read, mask0 becomes ~0x20, which differs from ~0x3f,
        // so the else path runs and the other five fields get 50; when all six keys are read,
        // mask0 is exactly ~0x3f.
        if (mask0 == 0x0000003f.inv()) {

            // All parameters were present, call the constructor directly
            return SessionDataPaginationApiModel(
                    actionPlanItem = actionPlanItem as Int,
                    actionPlanCategory = actionPlanCategory as Int,
                    actionPlanGeneral = actionPlanGeneral as Int,
                    product = product as Int,
                    refund = refund as Int,
                    units = units as Int
            )
        } else {
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // The signature is the six ints, then the int mask, then the marker type that
                // identifies the default-arguments constructor.
                constructorRef = SessionDataPaginationApiModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter.
            return constructorRef!!.newInstance(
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
    }

    /**
     * Writes every property, whatever its value, in the same order as the options.
     */
    override fun toJson(writer: JsonWriter, value_: SessionDataPaginationApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_plan_item")
        intAdapter.toJson(writer, value_.actionPlanItem)
        writer.name("action_plan_category")
        intAdapter.toJson(writer, value_.actionPlanCategory)
        writer.name("action_plan_general")
        intAdapter.toJson(writer, value_.actionPlanGeneral)
        writer.name("product")
        intAdapter.toJson(writer, value_.product)
        writer.name("refund")
        intAdapter.toJson(writer, value_.refund)
        writer.name("units")
        intAdapter.toJson(writer, value_.units)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 51 is the exact length of the appended text, so the builder never has to
        // grow.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("SessionDataPaginationApiModel").append(')')
        }
    }
}
