/*
 * Pairs a required hardware snapshot with optional network information for Moshi serialization.
 * toString delegates to serializeDeviceInformation instead of the data-class default.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonClass
import app.syncdevice.DeviceNetworkInformation
import app.syncdevice.serializeDeviceInformation

@JsonClass(generateAdapter = true)
data class DeviceInformation(
  val deviceHardwareInformation: DeviceHardwareInformation,
  val deviceNetworkInformation: DeviceNetworkInformation?
) {
  override fun toString(): String {
    return serializeDeviceInformation(this)
  }
}
