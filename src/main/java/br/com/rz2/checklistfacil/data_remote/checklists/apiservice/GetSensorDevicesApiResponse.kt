/*
 * Wraps the sensor device list response: a success flag that defaults to false, status text, and
 * device entries.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSensorDevicesApiResponse(
    val success: Boolean? = false,
    val status: String? = null,
    val data: List<SensorDeviceApiResponse>? = null
)
