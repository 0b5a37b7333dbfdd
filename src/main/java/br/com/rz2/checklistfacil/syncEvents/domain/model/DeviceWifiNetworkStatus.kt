/*
 * Holds one Wi-Fi reading: ssid, signal strength, link speed, transfer rates, metering and
 * frequency. Moshi maps it to JSON, and toString delegates to serializeWifiNetworkStatus.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonClass
import app.syncdevice.DeviceNetworkInformation
import app.syncdevice.serializeWifiNetworkStatus

@JsonClass(generateAdapter = true)
data class DeviceWifiNetworkStatus(
    val ssid: String,
    val signalStrength: Int,
    val linkSpeed: Int,
    val downloadRate: Long,
    val uploadRate: Long,
    val isMetered: Boolean,
    val frequency: String,
) : DeviceNetworkInformation {

    override fun toString() = serializeWifiNetworkStatus(this)
}
