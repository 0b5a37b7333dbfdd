/*
 * Immutable snapshot of a device's memory, disk, battery and model data, marked for Moshi adapter
 * generation. Its text form comes from serializeHardwareInformation, not the data-class default.
 */
package br.com.rz2.checklistfacil.syncEvents.domain.model

import com.squareup.moshi.JsonClass
import app.syncdevice.serializeHardwareInformation

@JsonClass(generateAdapter = true)
data class DeviceHardwareInformation(
    val freeRam: Long,
    val ramInUsage: Long,
    val freeDisk: Long,
    val diskUsage: Long,
    val batteryLevel: Int,
    val batteryStatus: String,
    val model: String,
    val manufacture: String,
    val lowMemory: Boolean
) {
    /**
     * Any string template or log call that prints this object goes through that external function.
     */
    override fun toString(): String {
        return serializeHardwareInformation(this)
    }
}
