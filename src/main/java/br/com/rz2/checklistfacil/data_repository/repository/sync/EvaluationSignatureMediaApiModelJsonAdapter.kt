/*
 * Converts EvaluationSignatureMediaApiModel to and from JSON with Moshi, using one adapter for the
 * boxed int id and one shared adapter for its five string fields. Reading walks the object once,
 * matches keys against a fixed six-name table, skips unknown keys and clears a bit in a mask for
 * each field seen. If all six appeared, the plain constructor builds the result. Otherwise the
 * default-arguments constructor, found by reflection once and cached, receives the mask so that
 * missing fields take their defaults. Writing emits the six keys in a fixed order and rejects a
 * null model.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvaluationSignatureMediaApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluationSignatureMediaApiModel>() {

    /**
     * Indices 0 to 5 returned by selectName follow this order and must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "office",
            "extra",
            "insertionDate",
            "responsible",
            "file")

    /**
     * Requested for the boxed Integer type so that id can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * One instance reads and writes office, extra, insertionDate, responsible and file; the name
     * passed is only that of the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "office")

    @Volatile
    private var constructorRef: Constructor<EvaluationSignatureMediaApiModel>? = null

    override fun fromJson(reader: JsonReader): EvaluationSignatureMediaApiModel {
        var id: Int? = null
        var office: String? = null
        var extra: String? = null
        var insertionDate: String? = null
        var responsible: String? = null
        var file: String? = null
        // All bits start set. Fields clear bits 0 to 5 in option order, and a key present with a
        // null value still clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // office
                    office = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    // extra
                    extra = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    // insertionDate
                    insertionDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    // responsible
                    responsible = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    // file
                    file = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its value are consumed, so nested content cannot
                    // be mistaken for a field.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning every key was seen. With only id and file
        // present, the mask is -1 with bits 0 and 5 cleared, which is -34.
        if (mask0 == -64) {
            return EvaluationSignatureMediaApiModel(id, office, extra, insertionDate, responsible,
                    file)
        } else {
            // Parameter types must match the default-arguments constructor exactly: boxed Int,
            // five Strings, an int mask and the marker.
            val localConstructor: Constructor<EvaluationSignatureMediaApiModel> =
                    constructorRef ?:
            EvaluationSignatureMediaApiModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // With mask -34, office, extra, insertionDate and responsible take their null
            // defaults, while id and file keep the values read.
            return localConstructor.newInstance(id, office, extra, insertionDate, responsible, file,
                    mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EvaluationSignatureMediaApiModel?) {
        // A null model is refused here; writing one needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, id through file, whatever order they had when
        // read.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("office")
        nullableStringAdapter.toJson(writer, value.office)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value.extra)
        writer.name("insertionDate")
        nullableStringAdapter.toJson(writer, value.insertionDate)
        writer.name("responsible")
        nullableStringAdapter.toJson(writer, value.responsible)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value.file)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("EvaluationSignatureMediaApiModel").append(')')
    }
}
