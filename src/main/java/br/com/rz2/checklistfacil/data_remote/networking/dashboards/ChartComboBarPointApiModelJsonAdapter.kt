/*
 * Reads and writes ChartComboBarPointApiModel as a JSON object with keys id, name and value
 * through Moshi. fromJson reads each recognised key with a nullable adapter and clears that key's
 * bit in a mask. The mask then decides between the plain constructor and a cached reflective one
 * that applies Kotlin defaults for absent keys. toJson writes the three keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChartComboBarPointApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartComboBarPointApiModel>() {

    /**
     * Index order matters: selectName returns 0, 1 or 2 for id, name and value, matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ChartComboBarPointApiModel>? = null

    override fun fromJson(reader: JsonReader): ChartComboBarPointApiModel {
        var id: Int? = null
        var name: String? = null
        var value: Double? = null
        // All bits start set; a bit still set at the end marks a parameter whose default must be
        // used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unrecognised keys are skipped together with their values instead of failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: call the primary constructor; otherwise let the defaults constructor fill the gaps.
        if (mask0 == 0xfffffff8.toInt()) {
            return ChartComboBarPointApiModel(
                id = id,
                name = name,
                value = value
                )
        } else {
            // Example: with only id and value present the mask is 0xfffffffa, so bit 1 tells the
            // constructor to use name's default.
            val localConstructor: Constructor<ChartComboBarPointApiModel> = this.constructorRef ?:
                ChartComboBarPointApiModel::class.java.getDeclaredConstructor(Integer::class.java, String::class.java,
                    java.lang.Double::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The trailing null fills the marker parameter of the defaults constructor.
            return localConstructor.newInstance(id, name, value, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChartComboBarPointApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length: 21 prefix characters, 26 for the class name and one closing
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ChartComboBarPointApiModel").append(')')
        }
    }
}
