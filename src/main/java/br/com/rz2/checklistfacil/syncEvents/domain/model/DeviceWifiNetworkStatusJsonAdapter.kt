/*
 * Converts DeviceWifiNetworkStatus to and from a JSON object with seven fixed keys, using Moshi's
 * built-in String, Int, Long and Boolean adapters. fromJson streams the object key by key, matches
 * each name to its index in options and keeps the value in a nullable local. It builds the object
 * only after endObject, once every key has been seen. toJson writes the same seven keys in the
 * same order, so its output reads back through fromJson.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceWifiNetworkStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeviceWifiNetworkStatus>() {
    /**
     * The position of each name here is the branch number in fromJson's when; reordering this list
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ssid", "signalStrength", "linkSpeed",
        "downloadRate", "uploadRate", "isMetered", "frequency"
    )

    /**
     * Shared by ssid and frequency; the last argument only names the field Moshi reports if the
     * adapter lookup fails, so intAdapter and longAdapter also serve a second field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "ssid"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "signalStrength"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "downloadRate"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isMetered"
    )

    override fun fromJson(reader: JsonReader): DeviceWifiNetworkStatus {
        reader.beginObject()
        var ssid: String? = null
        var signalStrength: Int? = null
        var linkSpeed: Int? = null
        var downloadRate: Long? = null
        var uploadRate: Long? = null
        var isMetered: Boolean? = null
        var frequency: String? = null
        // Keys may come in any order, and a repeated key overwrites the earlier value; an explicit
        // JSON null for a known key throws at once instead of reaching the missing-property check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 because the name is not one of the seven, so the name and
                    // its whole value, even a nested object, are skipped; an extra key like bssid
                    // is simply dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ssid", "ssid", reader
                    )
                }
                1 -> {
                    signalStrength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "signalStrength",
                        "signalStrength", reader
                    )
                }
                2 -> {
                    linkSpeed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "linkSpeed",
                        "linkSpeed", reader
                    )
                }
                3 -> {
                    downloadRate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "downloadRate",
                        "downloadRate", reader
                    )
                }
                4 -> {
                    uploadRate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uploadRate",
                        "uploadRate", reader
                    )
                }
                5 -> {
                    isMetered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMetered",
                        "isMetered", reader
                    )
                }
                6 -> {
                    frequency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "frequency",
                        "frequency", reader
                    )
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object is consumed: input with six
        // keys but no frequency fails with Moshi's missing-property JsonDataException naming
        // frequency.
        return DeviceWifiNetworkStatus(
            ssid = ssid ?: throw Util.missingProperty(
                "ssid", "ssid", reader
            ),
            signalStrength = signalStrength ?: throw Util.missingProperty(
                "signalStrength", "signalStrength", reader
            ), linkSpeed = linkSpeed ?: throw Util.missingProperty(
                "linkSpeed", "linkSpeed", reader
            ), downloadRate = downloadRate ?: throw Util.missingProperty(
                "downloadRate", "downloadRate", reader
            ), uploadRate = uploadRate ?: throw Util.missingProperty(
                "uploadRate", "uploadRate", reader
            ),
            isMetered = isMetered ?: throw Util.missingProperty(
                "isMetered", "isMetered", reader
            ), frequency = frequency ?: throw Util.missingProperty(
                "frequency", "frequency", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceWifiNetworkStatus?) {
        // Unlike NetworkStatusJsonAdapter, null is rejected here; callers that may pass null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("signalStrength")
        intAdapter.toJson(writer, value_.signalStrength)
        writer.name("linkSpeed")
        intAdapter.toJson(writer, value_.linkSpeed)
        writer.name("downloadRate")
        longAdapter.toJson(writer, value_.downloadRate)
        writer.name("uploadRate")
        longAdapter.toJson(writer, value_.uploadRate)
        writer.name("isMetered")
        booleanAdapter.toJson(writer, value_.isMetered)
        writer.name("frequency")
        stringAdapter.toJson(writer, value_.frequency)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is only the initial buffer capacity; the result is the fixed label
        // GeneratedJsonAdapter(DeviceWifiNetworkStatus) shown when the adapter is printed.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DeviceWifiNetworkStatus").append(')')
        }

    }
}
