/*
 * Converts ImageResponseApiModel to and from a JSON object keyed originalName and storedName,
 * reading both values through one nullable string adapter. fromJson tracks in a bit mask which
 * keys appeared and uses either the plain constructor or a cached constructor that fills in
 * defaults. toJson writes both keys in a fixed order and rejects a null model.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class ImageResponseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageResponseApiModel>() {
    /**
     * The key order fixes what selectName returns: 0 for originalName, 1 for storedName and -1 for
     * unknown keys, which are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalName", "storedName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "originalName")

    @Volatile
    private var constructorRef: Constructor<ImageResponseApiModel>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ImageResponseApiModel {
        var originalName: String? = null
        var storedName: String? = null
        // Every bit starts set, and reading a key clears its bit; a repeated key overwrites the
        // value and leaves the mask as it was.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    originalName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    storedName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // The value -4 means both bits are clear, so both keys appeared, even if their values were
        // JSON null.
        return if (mask == -4) {
            ImageResponseApiModel(
                originalName = originalName,
                storedName = storedName
            )
        } else {
            // Set bits mark the parameters that take their defaults; if only originalName is
            // present the mask is -2, so storedName gets its default. The constructor is looked up
            // once and then cached.
            val localConstructor: Constructor<ImageResponseApiModel> =
                this.constructorRef ?: ImageResponseApiModel::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it }
    localConstructor.newInstance(originalName, storedName, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ImageResponseApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("originalName")
        nullableStringAdapter.toJson(writer, value_.originalName)
        writer.name("storedName")
        nullableStringAdapter.toJson(writer, value_.storedName)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ImageResponseApiModel").append(')') }
}
