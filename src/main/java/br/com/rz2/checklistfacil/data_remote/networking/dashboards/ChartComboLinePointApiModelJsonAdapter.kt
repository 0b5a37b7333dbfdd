/*
 * A Moshi adapter that reads and writes ChartComboLinePointApiModel as a JSON object with the keys
 * id, name and value. fromJson reads each known key through a nullable adapter for its type and
 * skips unknown keys. It records which keys appeared in a bit mask. The mask decides whether the
 * model is built with a direct constructor call or through the reflective default-argument
 * constructor, which is cached after its first lookup.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ChartComboLinePointApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChartComboLinePointApiModel>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, which must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ChartComboLinePointApiModel>? = null

    override fun fromJson(reader: JsonReader): ChartComboLinePointApiModel {
        var id: Int? = null
        var name: String? = null
        var value: Double? = null
        // All bits start set, and bits 0, 1 and 2 are cleared once id, name or value is read, even
        // when the JSON value is null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()

        // Se todos os campos foram preenchidos, retorna diretamente
        if (mask == -8) {
            // Clearing bits 0 to 2 from -1 gives -8, so all three keys were seen. If name is
            // missing, for example, the mask is -1 & ~1 & ~4 = -6 and the reflective path runs.
            return ChartComboLinePointApiModel(
                id = id,
                name = name,
                value = value
            )
        }

        // Fallback: uso de reflection (caso algum campo esteja ausente)
        val localConstructor = constructorRef ?: ChartComboLinePointApiModel::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,     // id
            String::class.java,            // name
            Double::class.javaObjectType,  // value
            Int::class.java,               // mask
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The bits still set in the mask tell the Kotlin default-argument constructor which
        // properties take their defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(id, name, value, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChartComboLinePointApiModel?) {
        if (value_ == null) {
            // Writing requires a non-null model, and a null one throws before any JSON is written.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id"); nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value"); nullableDoubleAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("ChartComboLinePointApiModel")
        append(')')
    }
}
