/*
 * Converts DashboardItemApiModel to and from JSON for Moshi. fromJson matches each key against a
 * fixed name table and hands the value to a nullable adapter for its type. It also records which
 * of the five fields were present in a bitmask. If all five were present, it calls the primary
 * constructor directly. Otherwise it goes through Kotlin's default-arguments constructor, found by
 * reflection and cached in constructorRef. toJson writes the five fields in a fixed order.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import java.lang.reflect.Constructor

class DashboardItemApiModelJsonAdapter(
     moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel>() {
     /**
      * The positions in this table are the indexes that selectName returns in fromJson, so
      * reordering these names requires reordering the when branches.
      */
     private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "type", "valueType", "name", "locked")

     private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType, emptySet(), "id")

     private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType, emptySet(), "type")

     private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java, emptySet(), "name")

     private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean?> = moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "locked")

     @Volatile
    private var constructorRef: Constructor<br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel>? = null

    override fun toString(): kotlin.String = buildString(43) {
            append("GeneratedJsonAdapter(").append("DashboardItemApiModel").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel {
            var id: kotlin.Long? = null
        var type: kotlin.Int? = null
        var valueType: kotlin.Int? = null
        var name: kotlin.String? = null
        var locked: kotlin.Boolean? = null
         // Starts with all bits set; reading a field clears its bit (id 1, type 2, valueType 4,
         // name 8, locked 16). An explicit JSON null still counts as present.
         var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {

                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    valueType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    locked = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including nested objects, are
                    // consumed so the loop continues at the next key.
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every field was seen. For JSON
        // with only id and name, mask0 is 0xfffffff6, so the else branch runs.
        if (mask0 == 0xffffffe0.toInt()) {
             return br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel(
                id = id,
                type = type,
                valueType = valueType,
                name = name,
                locked = locked
            )
        } else {
            // Kotlin's default-arguments constructor takes the five values plus the int mask and a
            // marker. Set bits tell it which parameters to replace with their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel> =
                this.constructorRef ?: DashboardItemApiModel::class.java.getDeclaredConstructor(
                    java.lang.Long::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    java.lang.Integer::class.javaObjectType,
                    kotlin.String::class.java,
                    java.lang.Boolean::class.javaObjectType,
                    kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. Absent fields are passed as null here,
            // and the mask makes the constructor substitute their defaults.
            return localConstructor.newInstance(
                    id,
                    type,
                    valueType,
                    name,
                    locked,
                    mask0, null)
        }
    }

    /**
     * A null value throws; callers that need null support must wrap the adapter with nullSafe().
     * Whether null fields appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: br.com.rz2.checklistfacil.data_remote.networking.dashboards.DashboardItemApiModel?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)

        writer.name("valueType")
        nullableIntAdapter.toJson(writer, value_.valueType)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.locked)

        writer.endObject()
    }
}
