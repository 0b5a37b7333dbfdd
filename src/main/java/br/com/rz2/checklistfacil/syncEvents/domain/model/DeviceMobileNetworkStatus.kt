/*
 * Holds one reading of a mobile network: its type, state, roaming, availability, connection,
 * courierName and transfer rates. Moshi converts it to and from JSON, and toString hands it to
 * serializeMobileNetworkStatus.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonClass
import app.syncdevice.DeviceNetworkInformation
import app.syncdevice.serializeMobileNetworkStatus

@JsonClass(generateAdapter = true)
data class DeviceMobileNetworkStatus(
    val networkType: String,
    val networkState: String,
    val networkRoaming: Boolean,
    val networkAvailable: Boolean,
    val networkConnected: Boolean,
    val courierName: String,
    val downloadRate: Long,
    val uploadRate: Long,
) : DeviceNetworkInformation {
    override fun toString() = serializeMobileNetworkStatus(this)
}
