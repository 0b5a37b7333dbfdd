/*
 * Holds one sensor reading returned by the API: a timestamp string and a nullable numeric value.
 */
package br.com.rz2.checklistfacil.data_remote.checklists.apiservice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSensorDeviceUnitMeasurementApiResponse(
    val measuredAt: String? = null,
    val value: Double? = null
)
