/*
 * Reads and writes DeviceNetworkInformation as a wrapper object whose "type" key chooses between
 * the wifi and mobile adapters and whose "data" key holds that adapter's object. Both directions
 * delegate to the two injected adapters, so their field rules apply inside "data", while other
 * keys in the wrapper are skipped.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.utils

import app.syncdevice.DeviceNetworkInformation

import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceMobileNetworkStatus
import br.com.rz2.checklistfacil.syncEvents.domain.model.DeviceWifiNetworkStatus

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class NetworkStatusJsonAdapter(
    private val wifiAdapter: JsonAdapter<DeviceWifiNetworkStatus>,
    private val mobileAdapter: JsonAdapter<DeviceMobileNetworkStatus>
) : JsonAdapter<DeviceNetworkInformation>() {

    @FromJson
    override fun fromJson(reader: JsonReader): DeviceNetworkInformation? {
        reader.beginObject()

        var status: DeviceNetworkInformation? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.nextName()) {
                "type" -> type = reader.nextString()
                "data" -> {
                    // type must already have been read, so "type" has to come before "data" in the
                    // input; with "data" first, type is still null and this throws Unknown type:
                    // null.
                    when (type) {
                        "wifi" -> status = wifiAdapter.fromJson(reader)
                        "mobile" -> status = mobileAdapter.fromJson(reader)
                        else -> throw IllegalArgumentException("Unknown type: $type")
                    }
                }
                else -> reader.skipValue() // Ignorar outros campos inesperados
            }
        }

        reader.endObject()
        // Null when the object has no "data" key at all.
        return status
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DeviceNetworkInformation?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        when (value) {
            is DeviceWifiNetworkStatus -> {
                // type is written before data so the output keeps the key order fromJson needs.
                writer.name("type").value("wifi")
                writer.name("data")
                wifiAdapter.toJson(writer, value)
            }
            is DeviceMobileNetworkStatus -> {
                writer.name("type").value("mobile")
                writer.name("data")
                mobileAdapter.toJson(writer, value)
            }
            else -> throw IllegalArgumentException("Unknown NetworkStatus type")
        }

        writer.endObject()
    }
}
