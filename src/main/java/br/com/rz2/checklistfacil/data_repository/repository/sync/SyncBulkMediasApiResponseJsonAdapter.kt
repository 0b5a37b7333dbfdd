/*
 * Converts SyncBulkMediasApiResponse to and from a JSON object with the keys success, message,
 * code and payload. Scalars go through Moshi's Boolean, String and Int adapters. Payload goes
 * through a List adapter whose elements use the adapter Moshi resolves for
 * SyncBulkMediasPayloadApiResponse. fromJson tracks the keys it saw in a bit mask to choose
 * between the plain constructor and the cached reflective default-argument constructor. toJson
 * emits all four keys in a fixed order.
 */
package br.com.rz2.checklistfacil.data_repository.repository.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncBulkMediasApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncBulkMediasApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "code",
            "payload")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    /**
     * The element type is passed through Types.newParameterizedType because List::class.java alone
     * loses it to erasure.
     */
    private val nullableListOfSyncBulkMediasPayloadApiResponseAdapter: JsonAdapter<List<SyncBulkMediasPayloadApiResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SyncBulkMediasPayloadApiResponse::class.java), emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<SyncBulkMediasApiResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SyncBulkMediasApiResponse" + ')'
    }

    override fun fromJson(reader: JsonReader): SyncBulkMediasApiResponse {
        var success: Boolean? = null
        var message: String? = null
        var code: Int? = null
        var payload: List<SyncBulkMediasPayloadApiResponse>? = null
        // Each read property clears its bit; bits left set select the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 1)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 2)
                }
                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 4)
                }
                3 -> {
                    payload = nullableListOfSyncBulkMediasPayloadApiResponseAdapter.fromJson(reader)
                    mask0 = mask0 and (0.inv() xor 8)
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 were all cleared. Every default in SyncBulkMediasApiResponse is
        // null, so a missing key and an explicit null give the same object on either path.
        // Example: with only success and payload present, the mask goes -1, -2, then -10, which
        // leaves bits 1 and 2 set.
        return if (mask0 == -16) {
            SyncBulkMediasApiResponse(
                    success = success,
                    message = message,
                    code = code,
                    payload = payload
            )
        } else {
            // The trailing Int parameter receives mask0 and the marker slot is passed null;
            // List::class.java is the erased form of the payload type.
            val localConstructor: Constructor<SyncBulkMediasApiResponse> =
                    this.constructorRef ?: SyncBulkMediasApiResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,String::class.java, Int::class.javaObjectType,
                            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(success,
                    message,
                    code,
                    payload,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SyncBulkMediasApiResponse?) {
        // A null value is rejected rather than written as JSON null; callers need the nullSafe
        // wrapper for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value_.success)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("payload")
        nullableListOfSyncBulkMediasPayloadApiResponseAdapter.toJson(writer, value_.payload)

        writer.endObject()
    }
}
