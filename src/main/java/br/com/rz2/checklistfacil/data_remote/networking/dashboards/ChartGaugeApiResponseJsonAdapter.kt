/*
 * Converts the response envelope JSON into a ChartGaugeApiResponse and back. It follows the same
 * scheme as the gauge model adapter: a key table, one nested adapter per type, a presence bit mask
 * in fromJson and a cached default-argument constructor. The payload is handed to whatever adapter
 * Moshi supplies for ChartGaugeApiModel, so the rules for parsing the nested object live there.
 */
package br.com.rz2.checklistfacil.data_remote.networking.dashboards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChartGaugeApiResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChartGaugeApiResponse>() {
    /**
     * The index order here drives the when branches and mask bits below, with success at 0 and
     * payload at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "message",
            "code",
            "version",
            "payload",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "success",
        )

    /**
     * Shared by message and version, since both are plain strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "code",
        )

    /**
     * Moshi decides which adapter serves ChartGaugeApiModel; this field only forwards the payload
     * object to it.
     */
    private val nullableChartGaugeApiModelAdapter: JsonAdapter<ChartGaugeApiModel?> =
        moshi.adapter(
            ChartGaugeApiModel::class.java,
            emptySet(),
            "payload",
        )

    /**
     * Caches the reflective constructor after first use, so later responses with missing keys skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<ChartGaugeApiResponse>? = null

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(")
            append("ChartGaugeApiResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): ChartGaugeApiResponse {
        reader.beginObject()
        var success: Boolean? = null
        var message: String? = null
        var code: Int? = null
        var version: String? = null
        var payload: ChartGaugeApiModel? = null
        // All bits are set at the start; reading a key clears its bit, with bits 0 to 4 matching
        // success through payload.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for success yields null here and clears the bit, so success
                    // stays null instead of becoming false.
                    success = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffd.toInt()
                }

                2 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffffb.toInt()
                }

                3 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xfffffff7.toInt()
                }

                4 -> {
                    payload = nullableChartGaugeApiModelAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has the low five bits cleared, so every key was seen; for example, a body
        // without success leaves 0xffffffe1, and success then gets its default false through the
        // reflective constructor.
        if (mask0 == 0xffffffe0.toInt()) {
            return ChartGaugeApiResponse(
                success = success,
                message = message,
                code = code,
                version = version,
                payload = payload,
            )
        } else {
            // The argument types must mirror the declared property order, followed by the mask Int
            // and the marker, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<ChartGaugeApiResponse> =
                this.constructorRef ?:
                    ChartGaugeApiResponse::class.java
                        .getDeclaredConstructor(
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            ChartGaugeApiModel::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and only the bits still set in mask0 swap
            // in defaults.
            return localConstructor.newInstance(
                success,
                message,
                code,
                version,
                payload,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ChartGaugeApiResponse?,
    ) {
        // A null envelope is rejected; this adapter must be wrapped with nullSafe() to write one.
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
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.name("payload")
        nullableChartGaugeApiModelAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
