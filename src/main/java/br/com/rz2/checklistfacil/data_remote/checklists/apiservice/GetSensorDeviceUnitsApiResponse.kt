/*
 * Wraps the sensor unit list response: a success flag that defaults to false, status text, and
 * unit entries.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSensorDeviceUnitsApiResponse(
    val success: Boolean? = false,
    val status: String? = null,
    val data: List<SensorDeviceUnitApiResponse>? = null
)
