/*
 * Converts SyncFileApiResponse to and from a JSON object keyed success, status and data, parsing
 * each value with its own nullable adapter and reading data as a list of ImageResponseApiModel. As
 * in the image adapter, fromJson clears one mask bit for each key it sees. It calls the plain
 * constructor only when all three keys appeared; otherwise the cached constructor fills in the
 * absent ones with their defaults. toJson writes the three keys in order and rejects a null model.
 */
package br.com.rz2.checklistfacil.data_remote.networking.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class SyncFileApiResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncFileApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "status", "data")

    /**
     * The boxed Boolean type lets a JSON null read as null rather than as a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * The parameterized List type lets Moshi read each element through the adapter it resolves for
     * ImageResponseApiModel.
     */
    private val nullableListOfImageResponseApiModelAdapter:
            JsonAdapter<List<ImageResponseApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageResponseApiModel::class.java),
                emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SyncFileApiResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SyncFileApiResponse {
        var success: Boolean? = null
        var status: String? = null
        var data: List<ImageResponseApiModel>? = null
        // Bit 0 stands for success, bit 1 for status and bit 2 for data, and reading a key clears
        // its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    data = nullableListOfImageResponseApiModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // The value -8 means all three bits are clear.
        return if (mask == -8) {
            SyncFileApiResponse(
                success = success,
                status = status,
                data = data
            )
        } else {
            // The set bits choose which defaults apply, and this matters for success: {"success":
            // null, "data": []} gives a mask of -6, so status defaults to null and success stays
            // null, while a missing success key becomes false.
            val localConstructor: Constructor<SyncFileApiResponse> = this.constructorRef ?:
                    SyncFileApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                success,
                status,
                data,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SyncFileApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("data")
        nullableListOfImageResponseApiModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of the text that is built.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SyncFileApiResponse")
            .append(')') }
}
